/*
 * Keeps the app updated by itself: it asks an update endpoint for a newer release, checks the
 * reply against fixed URL, hash and size rules, and writes the APK into a PackageInstaller
 * session. The APK is either rebuilt from a delta patch against the installed APK or downloaded in
 * full, with size and SHA-256 checked while streaming. checkForUpdates is the background entry
 * point and requestUpdate the user-driven one, and both gate on version code and install
 * permission. Static volatile fields, shared with activity callbacks, track activity visibility,
 * the installer approval intent waiting to be shown, and whether it was launched. The pending
 * session id, version, creation time and approval flag persist in shared preferences so a later
 * run can reuse the session, or abandon and clear it.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.jalbenix.messaging.AppUpdateInstallReceiver;
import com.jalbenix.messaging.AppUpdateJob;
import com.jalbenix.messaging.MainActivity;
import com.jalbenix.messaging.OngoingCallService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateManager {
  /**
   * checkForUpdates is the only instance method, and it is synchronized, so concurrent checks
   * through INSTANCE run one at a time.
   */
  public static final UpdateManager INSTANCE = new UpdateManager();
  private static final String PREFS = "FlutterSharedPreferences";
  /**
   * fetchUpdateInfo reads this token and makes no request when it is missing or blank.
   */
  private static final String PREF_TOKEN = "flutter.jalbenix_auth_token";
  /**
   * PREF_SESSION, PREF_VERSION and PREF_CREATED are written together just before a session commit;
   * this class reads and removes PREF_APPROVAL but does not set it.
   */
  private static final String PREF_SESSION = "update_pending_session";
  private static final String PREF_VERSION = "update_pending_code";
  private static final String PREF_CREATED = "update_pending_at";
  private static final String PREF_APPROVAL = "update_pending_approval";
  /**
   * Job id used by scheduleUpdateJob to detect an already pending update job, so repeated calls do
   * not stack jobs.
   */
  private static final int JOB = 859410;
  /**
   * Used both as the notify/cancel id and as the PendingIntent request code, so a new update
   * notification replaces the previous one.
   */
  private static final int NOTIFICATION = 4051;
  private static final String CHANNEL = "jalbenix_app_updates";
  /**
   * Set by tryStartActivity after the approval intent launches; while true, setAppVisible does not
   * relaunch it; cancelUpdate resets it.
   */
  public static volatile boolean installStarted;
  /**
   * When non-null, setAppVisible shows it on the next foreground and requestUpdate reuses it
   * instead of downloading again; startInstallSession abandons an approved session on the user
   * path when it is null.
   */
  public static volatile Intent pendingInstallIntent;
  public static volatile boolean mainActivityVisible;
  public static volatile WeakReference<Activity> activityRef;
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Accepts only https on the fixed host and path, a numeric part and an optional suffix from the
   * three ABIs getPreferredAbi can pick, e.g. ".../examplechat-42-arm64-v8a.apk" matches while a
   * "-mips" suffix or an http URL does not.
   */
  public static final PatternHolder APK_URL_PATTERN =
      new PatternHolder("^https://examplechat\\.example/downloads/app/examplechat-[0-9]+(?:-(?:arm64-v8a|armeabi-v7a|x86_64))?\\.apk$");
  /**
   * Patch names carry two numbers joined by "-from-", e.g. "examplechat-42-from-41.patch.gz".
   */
  public static final PatternHolder PATCH_URL_PATTERN =
      new PatternHolder("^https://examplechat\\.example/downloads/app/examplechat-[0-9]+-from-[0-9]+(?:-(?:arm64-v8a|armeabi-v7a|x86_64))?\\.patch\\.gz$");
  /**
   * Only lowercase hex is accepted, so an uppercase hash from the server fails validation.
   */
  public static final PatternHolder SHA256_PATTERN = new PatternHolder("^[a-f0-9]{64}$");

  /**
   * Background path: it skips when the activity is visible or a call is running, and returns
   * quietly when no newer valid release exists. It falls back to a notification when the app may
   * not install packages, otherwise it builds a session that may reuse an earlier one.
   */
  public synchronized void checkForUpdates(Context context) throws IOException, NoSuchAlgorithmException {
    if (!shouldRunUpdates()) {
      return;
    }
    ReleaseInfo release = fetchUpdateInfo(context);
    if (release == null) {
      return;
    }
    // canRequestPackageInstalls exists only from API 26, so older devices go straight to the
    // session.
    if (Build.VERSION.SDK_INT >= 26
        && !context.getPackageManager().canRequestPackageInstalls()) {
      showUpdateNotification(
          context,
          "Update available",
          "Open Examplechat to allow installation of the new version.",
          new Intent(context, MainActivity.class));
      return;
    }
    // true asks for no user action on API 31+ and lets a fresh same-version session be kept rather
    // than rebuilt.
    startInstallSession(context, release, true);
  }

  /**
   * User-driven path: every synchronous exit reports once through result; the download case hands
   * result to DownloadTask instead.
   */
  public static void requestUpdate(
      Activity activity,
      String downloadUrl,
      String sha256,
      long bytes,
      long versionCode,
      ResultCallback result) {
    ReleaseInfo release = new ReleaseInfo(downloadUrl, sha256, bytes, versionCode, null);
    // A release equal to the installed build is rejected too, e.g. versionCode 120 with 120
    // installed.
    if (!isValidRelease(release) || versionCode <= getInstalledVersionCode(activity)) {
      result.error("invalid_update", "The release is invalid or already installed.", null);
      return;
    }
    if (Build.VERSION.SDK_INT >= 26
        && !activity.getPackageManager().canRequestPackageInstalls()) {
      // Opens this package's own "install unknown apps" page and fails the request so the user can
      // grant it and tap again.
      Intent settings =
          new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
      activity.startActivity(settings);
      result.error(
          "install_permission",
          "Allow installation from Examplechat, then tap Update again.",
          null);
      return;
    }
    // If an approval intent is already waiting for this exact version, it is shown again rather
    // than downloading the APK twice.
    if (pendingInstallIntent != null
        && activity.getSharedPreferences(PREFS, 0).getLong(PREF_VERSION, 0L) == versionCode) {
      if (resumePendingApproval(activity, versionCode)) {
        result.success(null);
      } else {
        result.error(
            "approval_unavailable",
            "Android installer approval could not open. Try again.",
            null);
      }
      return;
    }
    // The remaining work runs on a new thread so the caller's thread is not blocked by network
    // I/O.
    new Thread(new DownloadTask(release, activity, result, 1)).start();
  }

  /**
   * Drops the in-memory approval state and the persisted session keys without abandoning the
   * installer session itself; outside app start the update job is rescheduled so a later check
   * happens.
   */
  public static void cancelUpdate(Context context, boolean isAppStart) {
    pendingInstallIntent = null;
    installStarted = false;
    context.getSystemService(NotificationManager.class).cancel(NOTIFICATION);
    clearPendingSession(context);
    if (!isAppStart) {
      scheduleUpdateJob(context);
    }
  }

  public static void setAppVisible(MainActivity activity, boolean foreground) {
    mainActivityVisible = foreground;
    // A weak reference lets the activity be collected after it is destroyed; it is cleared when
    // the app goes to the background.
    activityRef = foreground ? new WeakReference<>(activity) : null;
    // The waiting approval intent is launched on foreground only until installStarted is set, so
    // it is not shown again on every resume.
    if (foreground && !installStarted) {
      Intent intent = pendingInstallIntent;
      if (intent != null) {
        tryStartActivity(activity, intent);
      }
    }
  }

  /**
   * The missing-package exception is rethrown unchecked; API 28+ uses the long version code, older
   * versions the int field.
   */
  public static long getInstalledVersionCode(Context context) {
    PackageManager manager = context.getPackageManager();
    PackageInfo info;
    try {
      if (Build.VERSION.SDK_INT >= 33) {
        info = manager.getPackageInfo(
            context.getPackageName(), PackageManager.PackageInfoFlags.of(0));
      } else {
        info = manager.getPackageInfo(context.getPackageName(), 0);
      }
    } catch (PackageManager.NameNotFoundException error) {
      throw sneakyThrow(error);
    }
    return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
  }

  /**
   * Returns null when there is no token, the status is not 200, there is no release object, or the
   * release is invalid or not newer; I/O and JSON errors are rethrown unchecked through
   * sneakyThrow.
   */
  public static ReleaseInfo fetchUpdateInfo(Context context) throws MalformedURLException {
    try {
      String token = context.getSharedPreferences(PREFS, 0).getString(PREF_TOKEN, null);
      if (token == null || TextChecks.isBlank(token)) {
        return null;
      }
      long installedVersion = getInstalledVersionCode(context);
      String abi = getPreferredAbi();
      // E.g. installed 118 and ABI arm64-v8a give "?installed_version_code=118&abi=arm64-v8a"; an
      // empty ABI leaves the abi parameter out.
      String query =
          "?installed_version_code="
              + installedVersion
              + (abi.length() == 0 ? "" : "&abi=" + abi);
      URL url = new URL("https://examplechat.example/api/settings/appUpdateApi" + query);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      // Redirects are not followed, so a 3xx reply counts as non-200 and yields null.
      connection.setInstanceFollowRedirects(false);
      connection.setRequestProperty("Authorization", "Bearer " + token);
      try {
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
          return null;
        }
        InputStreamReader reader = new InputStreamReader(connection.getInputStream(), TextCharsets.DEFAULT);
        String body;
        try (BufferedReader buffered = new BufferedReader(reader, 8192)) {
          body = TextReader.readText(buffered);
        }
        JSONObject response = new JSONObject(body);
        JSONObject item = response.optJSONObject("release");
        if (item == null) {
          return null;
        }
        PatchInfo patch = null;
        JSONObject patchItem = item.optJSONObject("patch");
        if (patchItem != null) {
          // Missing fields come back as 0 or "" from opt*, which then fail the validation below.
          patch = new PatchInfo(
              patchItem.optLong("bytes"),
              patchItem.optLong("from_version_code"),
              patchItem.optString("download_url"),
              patchItem.optString("sha256"),
              patchItem.optString("from_sha256"));
        }
        // An invalid patch is dropped so the full download still works; left in place,
        // isValidRelease would reject the whole release.
        if (patch != null && !isValidPatch(patch, item.optLong("version_code"))) {
          patch = null;
        }
        ReleaseInfo release = new ReleaseInfo(
            item.optString("download_url"),
            item.optString("sha256"),
            item.optLong("bytes"),
            item.optLong("version_code"),
            patch);
        return isValidRelease(release) && release.versionCode > installedVersion
            ? release
            : null;
      } finally {
        connection.disconnect();
      }
    } catch (IOException | JSONException error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Builds, fills and commits an installer session for release, or returns early when a suitable
   * pending session exists. allowExistingApproval marks the background path: no user action on API
   * 31+, stop while the app is in use, and keep same-version sessions.
   */
  public static void startInstallSession(
      Context context,
      ReleaseInfo release,
      boolean allowExistingApproval) throws IOException, NoSuchAlgorithmException {
    if (!isValidRelease(release)
        || release.versionCode <= getInstalledVersionCode(context)) {
      Logger.info("Failed requirement.");
      return;
    }
    // Background calls back off while the activity is visible or a call runs; the same test is
    // repeated after the download.
    if (allowExistingApproval && (mainActivityVisible || OngoingCallService.running)) {
      return;
    }
    // Remove leftover update files older than an hour.
    File[] staleApks = context.getCacheDir().listFiles(new ApkFileFilter());
    // listFiles returns null when the cache directory cannot be listed, so cleanup is skipped
    // then.
    if (staleApks != null) {
      List<File> expired = new ArrayList<>();
      for (File file : staleApks) {
        if (System.currentTimeMillis() - file.lastModified() > 3600000L) {
          expired.add(file);
        }
      }
      for (File file : expired) {
        file.delete();
      }
    }

    SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
    int pendingSession = prefs.getInt(PREF_SESSION, -1);
    // -1 is the default meaning no pending session is stored.
    if (pendingSession >= 0) {
      boolean sameVersion = prefs.getLong(PREF_VERSION, 0L) == release.versionCode;
      long age = System.currentTimeMillis() - prefs.getLong(PREF_CREATED, 0L);
      // Fresh means under 24 hours old; a negative age, from a clock set back, counts as stale.
      boolean fresh = age >= 0L && age < 86400000L;
      PackageInstaller installer = context.getPackageManager().getPackageInstaller();

      // An approved fresh same-version session is kept, except on the user path with no in-memory
      // intent, where it is abandoned and rebuilt because there is nothing to show.
      if (sameVersion && fresh && prefs.getBoolean(PREF_APPROVAL, false)) {
        if (pendingInstallIntent == null && !allowExistingApproval) {
          try {
            installer.abandonSession(pendingSession);
          } catch (Throwable ignored) {
          }
          clearPendingSession(context);
        } else {
          return;
        }
      } else {
        boolean exists;
        try {
          // getSessionInfo returns null for a session that no longer exists, and any exception is
          // treated the same way.
          exists = installer.getSessionInfo(pendingSession) != null;
        } catch (Throwable ignored) {
          exists = false;
        }
        if (!exists) {
          clearPendingSession(context);
        } else if (sameVersion && fresh && (allowExistingApproval || age < 45000L)) {
          return;
        } else {
          try {
            installer.abandonSession(pendingSession);
          } catch (Throwable ignored) {
          }
          clearPendingSession(context);
        }
      }
    }

    PackageInstaller installer = context.getPackageManager().getPackageInstaller();
    PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
    params.setAppPackageName(context.getPackageName());
    params.setSize(release.bytes);
    if (Build.VERSION.SDK_INT >= 31) {
      // Background sessions ask for no user action; user-started ones require it.
      params.setRequireUserAction(allowExistingApproval
          ? PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED
          : PackageInstaller.SessionParams.USER_ACTION_REQUIRED);
    }
    int sessionId = installer.createSession(params);
    boolean committed = false;
    boolean postponed;
    try {
      PackageInstaller.Session session = installer.openSession(sessionId);
      try {
        // Try a delta patch against the installed APK; any failure falls back to the full download.
        File patchedApk = null;
        PatchInfo patch = release.patch;
        // The patch is used only when the installed build is exactly the patch base, checked by
        // version code and by the SHA-256 of the installed APK file.
        if (patch != null
            && patch.fromVersionCode == getInstalledVersionCode(context)
            && PatchApplier.computeSha256(new File(context.getApplicationInfo().sourceDir))
                .equals(patch.fromSha256)) {
          File patchFile = File.createTempFile("jalbenix-update-", ".patch.gz", context.getCacheDir());
          patchedApk = File.createTempFile("jalbenix-update-", ".apk", context.getCacheDir());
          try {
            downloadVerified(patch.downloadUrl, patch.sha256, patch.bytes, patchFile);
            PatchApplier.apply(
                new File(context.getApplicationInfo().sourceDir),
                patchFile,
                patchedApk,
                release.bytes,
                patch.fromSha256,
                release.sha256);
            verifyApkPackage(context, patchedApk, release.versionCode);
          } catch (Exception ignored) {
            // Deleting and nulling the partial output sends the code below to the full download.
            patchedApk.delete();
            patchedApk = null;
          } finally {
            patchFile.delete();
          }
        }
        try {
          if (patchedApk != null) {
            // The declared length is release.bytes; PatchApplier.apply is passed release.bytes and
            // release.sha256 for the patched file.
            try (OutputStream output = session.openWrite("examplechat.apk", 0L, release.bytes)) {
              try (FileInputStream input = new FileInputStream(patchedApk)) {
                StreamCopier.copy(input, output);
              }
              // fsync before the stream closes so the written APK is on disk before commit.
              session.fsync(output);
            }
          } else {
            streamApkToSession(release, session);
          }
        } finally {
          if (patchedApk != null) {
            patchedApk.delete();
          }
        }
        // Visibility and call state are checked again because they can change during a long
        // download; a postponed session is abandoned at the end.
        postponed = allowExistingApproval
            && (mainActivityVisible || OngoingCallService.running);
        if (!postponed) {
          // sessionId as request code gives each session its own PendingIntent; FLAG_MUTABLE on
          // API 31+ lets the installer add status extras for the receiver.
          Intent intent = new Intent(context, AppUpdateInstallReceiver.class)
              .putExtra("versionCode", release.versionCode);
          int flags = PendingIntent.FLAG_UPDATE_CURRENT;
          if (Build.VERSION.SDK_INT >= 31) {
            flags |= PendingIntent.FLAG_MUTABLE;
          }
          PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, intent, flags);
          // commit() writes synchronously so the pending session is stored before the installer
          // can call back the receiver.
          context.getSharedPreferences(PREFS, 0)
              .edit()
              .putInt(PREF_SESSION, sessionId)
              .putLong(PREF_VERSION, release.versionCode)
              .putLong(PREF_CREATED, System.currentTimeMillis())
              .commit();
          session.commit(pendingIntent.getIntentSender());
          committed = true;
        }
      } catch (Throwable error) {
        committed = false;
        try {
          session.close();
        } catch (Throwable closeError) {
          error.addSuppressed(closeError);
        }
        throw error;
      }
      session.close();
    } catch (Throwable error) {
      // Committed sessions belong to the installer; uncommitted ones are abandoned and their keys
      // cleared.
      if (!committed) {
        try {
          installer.abandonSession(sessionId);
        } catch (Throwable ignored) {
        }
        clearPendingSession(context);
      }
      throw error;
    }
    // A postponed session holds data but was never committed, so it is abandoned and the next run
    // starts over.
    if (postponed) {
      installer.abandonSession(sessionId);
      clearPendingSession(context);
    }
  }

  /**
   * apply() writes asynchronously; all four session keys are removed together.
   */
  public static void clearPendingSession(Context context) {
    context.getSharedPreferences(PREFS, 0)
        .edit()
        .remove(PREF_SESSION)
        .remove(PREF_VERSION)
        .remove(PREF_CREATED)
        .remove(PREF_APPROVAL)
        .apply();
  }

  /**
   * Hashes and counts each chunk as it is written into the session; exceeding the declared size
   * aborts early, and the exact size and hash are checked before fsync. Bytes written before a
   * failure stay in the session, which the caller abandons.
   */
  public static void streamApkToSession(ReleaseInfo release, PackageInstaller.Session session) throws IOException, NoSuchAlgorithmException {
    URL url = new URL(release.downloadUrl);
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setConnectTimeout(15000);
    connection.setReadTimeout(30000);
    connection.setInstanceFollowRedirects(false);
    try {
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IllegalArgumentException("Update download failed");
      }
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      try (OutputStream output = session.openWrite("examplechat.apk", 0L, release.bytes)) {
        long totalBytes = 0L;
        try (InputStream input = connection.getInputStream()) {
          byte[] buffer = new byte[65536];
          while (true) {
            int read = input.read(buffer);
            if (read < 0) {
              break;
            }
            totalBytes += read;
            // E.g. with bytes 1000, chunks of 600 and 600 reach 1200, so the second chunk throws
            // before it is written.
            if (totalBytes > release.bytes) {
              throw new IllegalArgumentException("Update size mismatch");
            }
            digest.update(buffer, 0, read);
            output.write(buffer, 0, read);
          }
        }
        String actual = HexFormatter.format(digest.digest(), "", new ByteFormatter(3), 30);
        // A short download fails here, e.g. 900 of 1000 bytes, even if the stream ended cleanly.
        if (totalBytes != release.bytes || !actual.equals(release.sha256)) {
          throw new IllegalArgumentException("Update checksum mismatch");
        }
        session.fsync(output);
      }
    } finally {
      connection.disconnect();
    }
  }

  /**
   * Same checks as streamApkToSession but into a file; a partial file is left on failure, and
   * startInstallSession deletes the patch file in its finally block.
   */
  public static void downloadVerified(
      String downloadUrl,
      String sha256,
      long bytes,
      File outputFile) throws IOException, NoSuchAlgorithmException {
    URL url = new URL(downloadUrl);
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setConnectTimeout(15000);
    connection.setReadTimeout(30000);
    connection.setInstanceFollowRedirects(false);
    try {
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IllegalArgumentException("Update download failed");
      }
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      long totalBytes = 0L;
      try (InputStream input = connection.getInputStream();
           FileOutputStream output = new FileOutputStream(outputFile)) {
        byte[] buffer = new byte[65536];
        while (true) {
          int read = input.read(buffer);
          if (read < 0) {
            break;
          }
          totalBytes += read;
          if (totalBytes > bytes) {
            throw new IllegalArgumentException("Update size mismatch");
          }
          digest.update(buffer, 0, read);
          output.write(buffer, 0, read);
        }
      }
      if (totalBytes != bytes) {
        throw new IllegalArgumentException("Update size mismatch");
      }
      if (!HexFormatter.format(digest.digest(), "", new ByteFormatter(2), 30)
          .equals(sha256)) {
        throw new IllegalArgumentException("Update checksum mismatch");
      }
    } finally {
      connection.disconnect();
    }
  }

  /**
   * Returns the first of the three known ABIs in the device's preference order, or "" when none is
   * supported, in which case the query has no abi parameter.
   */
  public static String getPreferredAbi() {
    String abi = "";
    for (String candidate : Build.SUPPORTED_ABIS) {
      if (StringUtils.areEqual(candidate, "arm64-v8a")
          || StringUtils.areEqual(candidate, "armeabi-v7a")
          || StringUtils.areEqual(candidate, "x86_64")) {
        abi = candidate;
        break;
      }
    }
    return abi;
  }

  /**
   * Shows the waiting approval intent only if it belongs to the stored pending version; false
   * means nothing was launched.
   */
  public static boolean resumePendingApproval(Activity activity, long versionCode) {
    long pendingVersion = activity.getSharedPreferences(PREFS, 0).getLong(PREF_VERSION, 0L);
    Intent intent = pendingInstallIntent;
    if (intent == null || pendingVersion != versionCode) {
      return false;
    }
    return tryStartActivity(activity, intent);
  }

  /**
   * A finishing or destroyed activity cannot start the intent; any launch error returns false and
   * leaves installStarted unchanged.
   */
  public static boolean tryStartActivity(Activity activity, Intent intent) {
    if (activity.isFinishing() || activity.isDestroyed()) {
      return false;
    }
    boolean started;
    try {
      activity.startActivity(intent);
      started = true;
    } catch (Throwable error) {
      started = false;
    }
    if (started) {
      installStarted = true;
    }
    return started;
  }

  /**
   * Returns if a job with id JOB is already pending, otherwise schedules one with a network
   * requirement and a 10-second minimum delay.
   */
  public static void scheduleUpdateJob(Context context) {
    JobScheduler scheduler = context.getSystemService(JobScheduler.class);
    List<JobInfo> pending = scheduler.getAllPendingJobs();
    boolean exists = false;
    if (!pending.isEmpty()) {
      for (JobInfo job : pending) {
        if (job.getId() == JOB) {
          exists = true;
          break;
        }
      }
      if (exists) {
        return;
      }
    }
    scheduler.schedule(
        new JobInfo.Builder(JOB, new ComponentName(context, AppUpdateJob.class))
            .setRequiredNetworkType(1)
            .setMinimumLatency(10000L)
            .build());
  }

  public static void showUpdateNotification(Context context, String title, String body, Intent intent) {
    NotificationManager manager = context.getSystemService(NotificationManager.class);
    if (Build.VERSION.SDK_INT >= 26) {
      // Creating a channel again with the same id is permitted, so this runs on every call.
      manager.createNotificationChannel(new NotificationChannel(CHANNEL, "App updates", 3));
    }
    Intent launchIntent = new Intent(intent).addFlags(268435456);
    int flags = 201326592;
    // Request code NOTIFICATION means each call replaces the previous PendingIntent for this
    // notification.
    PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION, launchIntent, flags);
    NotificationBuilder builder = new NotificationBuilder(context, CHANNEL);
    builder.notification.icon = context.getApplicationInfo().icon;
    builder.contentTitle = NotificationBuilder.limitLength(title);
    builder.contentText = NotificationBuilder.limitLength(body);
    builder.contentIntent = contentIntent;
    builder.setFlag(16, true);
    manager.notify(NOTIFICATION, builder.build());
  }

  /**
   * Background checks run only while the activity is hidden and no call is running.
   */
  private static boolean shouldRunUpdates() {
    return !mainActivityVisible && !OngoingCallService.running;
  }

  /**
   * Size must lie in 1..500,000,000, e.g. 500,000,001 fails; an attached patch must also be valid
   * for this version.
   */
  public static boolean isValidRelease(ReleaseInfo release) {
    return APK_URL_PATTERN.pattern.matcher(release.downloadUrl).matches()
        && SHA256_PATTERN.pattern.matcher(release.sha256).matches()
        && release.versionCode > 0L
        && 1L <= release.bytes
        && release.bytes < 500000001L
        && (release.patch == null || isValidPatch(release.patch, release.versionCode));
  }

  /**
   * fromVersionCode must lie in [1, targetVersion), e.g. a patch from 42 to 42 is rejected.
   */
  public static boolean isValidPatch(PatchInfo patch, long targetVersion) {
    return PATCH_URL_PATTERN.pattern.matcher(patch.downloadUrl).matches()
        && SHA256_PATTERN.pattern.matcher(patch.sha256).matches()
        && SHA256_PATTERN.pattern.matcher(patch.fromSha256).matches()
        && 1L <= patch.bytes
        && patch.bytes < 500000001L
        && 1L <= patch.fromVersionCode
        && patch.fromVersionCode < targetVersion;
  }

  /**
   * Reads the package name and version code from the APK file and logs when either differs from
   * this app or expectedVersion; it does not throw on a mismatch.
   */
  public static void verifyApkPackage(
      Context context,
      File apkFile,
      long expectedVersion) {
    PackageInfo info;
    if (Build.VERSION.SDK_INT >= 33) {
      info = context.getPackageManager().getPackageArchiveInfo(
          apkFile.getPath(), PackageManager.PackageInfoFlags.of(0));
    } else {
      info = context.getPackageManager().getPackageArchiveInfo(apkFile.getPath(), 0);
    }
    if (info == null || !StringUtils.areEqual(info.packageName, context.getPackageName())) {
      Logger.info("APK package mismatch");
      return;
    }
    long packageVersion = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : (long) info.versionCode;
    if (packageVersion != expectedVersion) {
      Logger.info("APK version mismatch");
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of erasure, the cast to T is unchecked and lets any Throwable through; the return
    // type lets callers write "throw sneakyThrow(e)" so the compiler sees the path end.
    throw (T) thrown;
  }

}

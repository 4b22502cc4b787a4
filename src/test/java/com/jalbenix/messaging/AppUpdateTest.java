/*
 * Robolectric tests for the update flow against a test server: channel requests, checksum and
 * version refusals, delta patching, the background job and the install receiver. A shadow
 * installer session records every byte written, so tests can compare it with the served APK. setUp
 * resets the server files, the recorded bytes, UpdateManager's visibility and pending update, and
 * sets the installed version code to 2 before each test.
 */
package com.jalbenix.messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import io.sigpipe.jbsdiff.Diff;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageInstaller;

import unnamed.ExamplechatServer;
import unnamed.UpdateManager;

/**
 * Registering RecordingSession as a shadow replaces Robolectric's own session for every
 * PackageInstaller.Session in these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppUpdateTest.RecordingSession.class)
public class AppUpdateTest {
    /** Robolectric's session, keeping the bytes written into it. */
    @Implements(PackageInstaller.Session.class)
    public static class RecordingSession extends ShadowPackageInstaller.ShadowSession {
        /**
         * The buffer is static and shared by all sessions, so setUp must reset it before each
         * test.
         */
        static final ByteArrayOutputStream written = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected OutputStream openWrite(String name, long offset, long length) throws java.io.IOException {
            // FilterOutputStream's array writes loop through write(int), so every byte lands in
            // the buffer; none is passed on to the underlying stream.
            return new FilterOutputStream(super.openWrite(name, offset, length)) {
                @Override
                public void write(int b) {
                    written.write(b);
                }
            };
        }
    }

    private final Application context = RuntimeEnvironment.getApplication();
    private byte[] apk;

    @Before
    public void setUp() throws Exception {
        ExamplechatServer.start();
        ExamplechatServer.setToken("t0ken");
        // Forty thousand random bytes from a fixed seed give the same APK on every run, matching
        // the 40000 size that release() sends.
        apk = new byte[40000];
        new Random(7).nextBytes(apk);
        Files.write(new File(ExamplechatServer.downloads(), "examplechat-3.apk").toPath(), apk);
        ExamplechatServer.setRelease("examplechat-3.apk", 3);
        RecordingSession.written.reset();
        // Each test starts with the app considered hidden; the receiver test relies on this to get
        // a notification instead of an activity launch.
        UpdateManager.mainActivityVisible = false;
        // Passing true clears any pending intent, notification or session left by an earlier test
        // without scheduling a check.
        UpdateManager.cancelUpdate(context, true);
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        // With installed version 2, release 3 counts as newer and release 2 does not.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .setLongVersionCode(2);
        context.getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putString("flutter.jalbenix_auth_token", "t0ken").commit();
    }

    private String ask(Map<String, Object> args) throws Exception {
        // Each call builds a fresh MainActivity and waits for a reply that may be posted from a
        // worker thread.
        DartSide dart = new DartSide(Robolectric.buildActivity(MainActivity.class).setup().get());
        // A null args sends the unknown method "other", which exercises the notImplemented path.
        return dart.send("app_update", args == null ? "other" : "requestUpdate", args).await();
    }

    private static Map<String, Object> release(String url, String sha256, long versionCode) {
        // bytes is fixed at 40000, the size of the generated APK, so only the URL, hash and
        // version vary between cases.
        return Map.of("downloadUrl", url, "sha256", sha256, "bytes", 40000, "versionCode", versionCode);
    }

    private static String sha256(byte[] bytes) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
    }

    private void assertInstalled(byte[] expected) {
        assertArrayEquals(expected, RecordingSession.written.toByteArray());
        // A finished install sends the session's status broadcast; the first broadcast must target
        // AppUpdateInstallReceiver and carry versionCode 3.
        Intent status = shadowOf(context).getBroadcastIntents().get(0);
        assertEquals(AppUpdateInstallReceiver.class.getName(), status.getComponent().getClassName());
        assertEquals(3L, status.getLongExtra("versionCode", 0));
    }

    @Test
    public void updateAskedOnTheChannelInstallsTheServedApk() throws Exception {
        assertEquals("success null", ask(release("https://examplechat.example/downloads/app/examplechat-3.apk", sha256(apk), 3)));
        assertInstalled(apk);
    }

    @Test
    public void checksumMismatchAbandonsTheSession() throws Exception {
        // A well-formed hash that differs from the APK's must fail the download check with this
        // message and leave no session behind.
        assertEquals("error update_failed Update checksum mismatch",
                ask(release("https://examplechat.example/downloads/app/examplechat-3.apk", "0".repeat(64), 3)));
        assertTrue(context.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
    }

    @Test
    public void invalidOrNotNewerReleaseIsRefused() throws Exception {
        String invalid = "error invalid_update The release is invalid or already installed.";
        // First a URL on another host, then version 2, which equals the installed one; both must
        // give the same refusal.
        assertEquals(invalid, ask(release("https://elsewhere.example/examplechat-3.apk", sha256(apk), 3)));
        assertEquals(invalid, ask(release("https://examplechat.example/downloads/app/examplechat-3.apk", sha256(apk), 2)));
        assertEquals("notImplemented", ask(null));
        assertTrue(context.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
    }

    @Test
    public void patchUpdateBuildsTheTargetApk() throws Exception {
        byte[] old = apk.clone();
        // Flipping one bit of byte 100 makes the installed APK differ from the release, so the
        // release can only be reached by applying the patch.
        old[100] ^= 1;
        File installed = File.createTempFile("installed", ".apk");
        Files.write(installed.toPath(), old);
        // Pointing sourceDir at the temp file makes it the installed APK that the patch is applied
        // to.
        context.getApplicationInfo().sourceDir = installed.getPath();
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(
                Files.newOutputStream(new File(ExamplechatServer.downloads(), "examplechat-3-from-2.patch.gz").toPath()))) {
            // The diff is written to memory first, then gzipped into the file the server hands
            // out.
            Diff.diff(old, apk, patch);
            gzip.write(patch.toByteArray());
        }
        // Base version code 2 matches the installed version set in setUp.
        ExamplechatServer.setPatch("examplechat-3-from-2.patch.gz", 2, installed);
        // Without the full APK on the server, only the patch can give the release.
        new File(ExamplechatServer.downloads(), "examplechat-3.apk").delete();
        // The check runs on the test thread, so the install must be recorded by the time it
        // returns.
        UpdateManager.INSTANCE.checkForUpdates(context);
        assertInstalled(apk);
    }

    @Test
    public void backgroundJobInstallsWhileTheAppIsHidden() throws Exception {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        app.pause();
        // By the time the activity is paused, the first pending job must be the update job.
        JobInfo job = context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(AppUpdateJob.class.getName(), job.getService().getClassName());
        AppUpdateJob service = Robolectric.buildService(AppUpdateJob.class).create().get();
        // null params works because AppUpdateJob only hands them back to jobFinished.
        assertTrue(service.onStartJob(null));
        // Polls up to 1000 times at 10 ms, about ten seconds, for the worker thread to call
        // jobFinished.
        for (int i = 0; i < 1000 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(10);
        }
        assertInstalled(apk);
    }

    @Test
    public void receiverKeepsTheApprovalThenClearsItOnSuccess() {
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        // A pending-user-action status with a confirmation intent, while the app is hidden, must
        // post one notification and persist the approval flag.
        new AppUpdateInstallReceiver().onReceive(context, new Intent()
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).size());
        assertTrue(context.getSharedPreferences("FlutterSharedPreferences", 0)
                .getBoolean("update_pending_approval", false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening MainActivity afterwards must launch the stored confirmation intent as its next
        // started activity.
        assertEquals(confirm, shadowOf(activity).getNextStartedActivity());

        // Success must then clear the stored intent and the notification and leave no job
        // scheduled.
        new AppUpdateInstallReceiver().onReceive(context, new Intent()
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        assertNull(UpdateManager.pendingInstallIntent);
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(context.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }
}

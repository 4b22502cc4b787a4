/*
 * Worker-thread runnable that runs UpdateManager.startInstallSession for a release the user asked
 * for, then posts the outcome to the main handler so the reply is sent from the main thread. Any
 * Throwable becomes an update_failed error carrying its message, such as the checksum mismatch the
 * tests expect.
 */
package unnamed;

import android.app.Activity;

/** Kind 1: downloads and installs a release asked for by the user, then replies on the main thread. */
public final class DownloadTask implements Runnable {
    public final ReleaseInfo release;
    public final Activity activity;
    public final ResultCallback result;
    public final int kind;

    public DownloadTask(ReleaseInfo release, Activity activity, ResultCallback result, int kind) {
        this.release = release;
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            UpdateManager.startInstallSession(activity, release, false);
            UpdateManager.mainHandler.post(() -> result.success(null));
        } catch (Throwable error) {
            UpdateManager.mainHandler.post(() -> result.error("update_failed", error.getMessage(), null));
        }
    }
}

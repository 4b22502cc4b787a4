/*
 * Handles the package installer's result broadcast for an update session. A pending-user-action
 * status stores the confirmation intent in UpdateManager and sets a persisted approval flag. It
 * then launches that intent directly only when the main activity is visible, still referenced and
 * tryStartActivity succeeds; otherwise it posts a notification that opens MainActivity. Success
 * and every other status both end in UpdateManager.cancelUpdate and differ only in the flag
 * passed.
 */
package com.jalbenix.messaging;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.lang.ref.WeakReference;

import unnamed.UpdateManager;

/** The installer's status broadcast for an update session that UpdateManager committed. */
public final class AppUpdateInstallReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing status defaults to STATUS_FAILURE, so an intent without one falls through to
        // the last branch and cancels the update.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            // Without a confirmation intent there is nothing to launch or store, so neither the
            // flag nor a notification is written.
            if (confirm == null) {
                return;
            }
            UpdateManager.pendingInstallIntent = confirm;
            // The same preference that startInstallSession reads.
            context.getSharedPreferences("FlutterSharedPreferences", 0).edit()
                    .putBoolean("update_pending_approval", true).commit();
            WeakReference<Activity> ref = UpdateManager.activityRef;
            // The activity may already have been collected; a cleared or absent reference is
            // handled the same way as an invisible activity.
            Activity activity = ref != null ? ref.get() : null;
            if (!UpdateManager.mainActivityVisible || activity == null
                    || !UpdateManager.tryStartActivity(activity, confirm)) {
                UpdateManager.showUpdateNotification(context, "Update ready",
                        "Tap to install the new version of Examplechat.", new Intent(context, MainActivity.class));
            }
        } else if (status == PackageInstaller.STATUS_SUCCESS) {
            // Clears the pending session and the notification without scheduling another check.
            UpdateManager.cancelUpdate(context, true);
        } else {
            // Failure, abort and any unknown status pass false here, where success passes true.
            UpdateManager.cancelUpdate(context, false);
        }
    }
}

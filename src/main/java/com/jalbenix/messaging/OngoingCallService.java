/*
 * Runs as a foreground service with the microphone type, plus camera for video calls. It shows an
 * ongoing low-importance notification whose tap reopens MainActivity with the restore action. It
 * refuses to start without microphone permission and reports the outcome to the ResultReceiver
 * from the start intent: 0 when foreground status was obtained, 1 otherwise. running is set after
 * a successful foreground start and cleared in onDestroy.
 */
package com.jalbenix.messaging;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.ResultReceiver;

import unnamed.UpdateManager;

public final class OngoingCallService extends Service {
    private static final String CHANNEL_ID = "jalbenix_ongoing_calls";
    /**
     * Static and volatile so other threads and components can read the foreground state without
     * binding.
     */
    public static volatile boolean running = false;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        final ResultReceiver callback = intent != null ? (ResultReceiver) intent.getParcelableExtra("result") : null;
        // The microphone foreground type below needs this permission. Without it the start is
        // reported as failed and the service stops itself.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.send(1, null);
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating an existing channel again changes nothing, so this can repeat on every
            // start.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Parlo", NotificationManager.IMPORTANCE_LOW));
        }
        Intent restore = new Intent(this, MainActivity.class).setAction("com.jalbenix.messaging.RESTORE_CALL").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. FLAG_UPDATE_CURRENT refreshes
        // the stored intent on each start.
        PendingIntent pending = PendingIntent.getActivity(this, 7401, restore, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        String title = intent != null ? intent.getStringExtra("title") : null;
        Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Parlo").setContentText(title != null ? title : "Parlo").setCategory(Notification.CATEGORY_CALL).setOngoing(true).setContentIntent(pending).build();
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // The camera type is added only when video was requested and camera permission is
                // granted. Declaring a type without its permission makes startForeground throw on
                // newer releases.
                boolean video = intent != null && intent.getBooleanExtra("video", false) && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                startForeground(7401, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE | (video ? ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA : 0));
            } else {
                startForeground(7401, notification);
            }
            if (callback != null) {
                callback.send(0, null);
            }
            running = true;
        } catch (RuntimeException error) {
            if (callback != null) {
                callback.send(1, null);
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        // Not sticky: if the process is killed, the system does not restart the service without a
        // new start intent.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task from recents ends the call service.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final void onDestroy() {
        running = false;
        UpdateManager.scheduleUpdateJob(this);
        super.onDestroy();
    }
}

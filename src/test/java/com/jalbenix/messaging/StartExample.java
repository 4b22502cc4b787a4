/*
 * Runs the whole app once under Robolectric against a local ExamplechatServer, playing Dart's side
 * on every channel and printing each reply. It offers an update APK with its SHA-256 and size,
 * compresses a blank drawing, goes through SMS consent, schedules contact sync, starts a voice
 * call through OngoingCallService, leaves the activity and stops the call. Every call the app
 * makes to Dart is printed and answered with success null.
 */
package com.jalbenix.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ExamplechatServer;

/** Starts the app under Robolectric and plays Dart's part: mvn test -Dtest=StartExample */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    private DartSide dart;

    /**
     * compress and requestUpdate answer asynchronously, so only those wait with await; replies to
     * the other methods are read right after send.
     */
    private void send(String channel, String method, Object arguments) throws InterruptedException {
        DartSide.Reply reply = dart.send(channel, method, arguments);
        String text = method.equals("compress") || method.equals("requestUpdate") ? reply.await() : reply.text;
        System.out.println(channel + " " + method + " -> "
                + (reply.value instanceof byte[] ? "success " + ((byte[]) reply.value).length + " bytes of WebP" : text));
    }

    @Test
    public void start() throws Exception {
        // The server is started and the APK written into its downloads folder before the app is
        // launched.
        ExamplechatServer.start();
        byte[] apk = "a new release".getBytes();
        // The file name matches the last path segment of the downloadUrl sent below.
        Files.write(new File(ExamplechatServer.downloads(), "examplechat-2.apk").toPath(), apk);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        // Package installs are allowed so that this permission does not stop the update flow.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // The SEND permission plays Play services, the SMS broadcast's sender.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                "com.google.android.gms.auth.api.phone.permission.SEND");
        dart = new DartSide(activity);
        dart.answer = (call, reply) -> {
            System.out.println("app calls Dart: " + call.method + " " + call.arguments);
            reply.success(null);
        };

        send("app_update", "requestUpdate", Map.of("downloadUrl", "https://examplechat.example/downloads/app/examplechat-2.apk",
                "sha256", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk)),
                "bytes", apk.length, "versionCode", 2));
        send("app_update", "cancelUpdate", Map.of("isAppStart", true));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        send("drawing_codec", "compress", png.toByteArray());
        send("otp_sms_consent", "start", null);
        // Delivers the SMS-retrieved broadcast; the SEND grant above lets it through to the
        // registered receiver.
        activity.sendBroadcast(new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", new Intent("consent")));
        shadowOf(Looper.getMainLooper()).idle();
        // Answering the consent activity with an accepted message makes the app send the code to
        // Dart, where the answer handler prints it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "WeBot 481516 is your code"));
        send("contact_sync", "schedule", null);
        DartSide.Reply call = dart.send("ongoing_call", "start", Map.of("video", false, "title", "Ana"));
        // The start reply completes only after the service that MainActivity started has run and
        // the main looper has idled.
        Robolectric.buildService(OngoingCallService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ongoing_call start -> " + call);
        // Leaving the activity during the call makes the app ask Dart through preparePip, which
        // the handler prints.
        app.userLeaving();
        send("ongoing_call", "getAudioRoutes", null);
        send("ongoing_call", "stop", null);
    }
}

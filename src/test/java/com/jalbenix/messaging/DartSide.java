/*
 * Test double for the Dart side of MainActivity's platform channels. It registers a handler on
 * each channel that logs incoming calls as "channel method arguments" and answers through a
 * replaceable answer function. It also sends calls as if from Dart and returns Reply objects that
 * collect the answers. Sending idles the main looper once, so replies posted later from worker
 * threads need Reply.await.
 */
package com.jalbenix.messaging;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import unnamed.BinaryMessenger;
import unnamed.MethodCall;
import unnamed.MethodResult;

/** Plays Dart's part on MainActivity's channels: sends calls, records replies and the app's calls. */
final class DartSide {
    /**
     * These names must match the channel suffixes MainActivity registers; the shared prefix is
     * added in both directions.
     */
    static final String[] CHANNELS = {"app_update", "drawing_codec", "otp_sms_consent", "contact_sync", "ongoing_call"};
    final BinaryMessenger messenger;
    final List<String> received = new ArrayList<>();
    /**
     * Answers every call with success(null) unless a test replaces it.
     */
    BiConsumer<MethodCall, MethodResult> answer = (call, reply) -> reply.success(null);

    DartSide(MainActivity activity) {
        messenger = activity.flutterEngine.dartExecutor.binaryMessenger;
        for (String channel : CHANNELS) {
            messenger.setDartHandler("com.jalbenix.messaging/" + channel, (message, reply) -> {
                MethodCall call = (MethodCall) message;
                received.add(channel + " " + call.method + " " + call.arguments);
                answer.accept(call, reply);
            });
        }
    }

    Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        messenger.sendFromDart("com.jalbenix.messaging/" + channel, new MethodCall(method, arguments), reply);
        // Runs the main-looper tasks the call queued, so a synchronous reply is already recorded
        // on return.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** One reply, as text: "success VALUE", "error CODE MESSAGE" or "notImplemented". */
    static final class Reply implements MethodResult {
        /**
         * volatile so that a reply set on another thread is seen by await's loop.
         */
        volatile String text;
        /**
         * Kept next to text so tests can inspect the raw success value.
         */
        Object value;

        @Override
        public void success(Object result) {
            value = result;
            text = "success " + result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            text = "error " + errorCode + " " + errorMessage;
        }

        @Override
        public void notImplemented() {
            text = "notImplemented";
        }

        /** Waits for a reply that a worker thread posts to the main looper. */
        String await() throws InterruptedException {
            // Up to 600 rounds of 50 ms, about thirty seconds, each running posted replies; after
            // a timeout it returns null.
            for (int i = 0; i < 600 && text == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}

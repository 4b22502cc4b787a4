/*
 * Hosts the Flutter UI and connects it to native code through five method channels, named for app
 * update, drawing encoding, SMS one-time-code consent, contact sync and ongoing calls. Drawings
 * are decoded, shrunk and re-encoded as WebP until they fit a size budget, and the reply is posted
 * back on the main looper. The OTP flow registers a broadcast receiver and requests SMS user
 * consent. onActivityResult then parses the consented message and sends the code to Dart over
 * otpChannel. Call handling starts or stops OngoingCallService, keeps inCall and callGeneration,
 * selects audio routes, and enters picture-in-picture when the user leaves during a call.
 */
package com.jalbenix.messaging;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;

import com.cloudwebrtc.webrtc.audio.AudioDeviceKind;
import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.MapUtils;
import unnamed.ApiSettings;
import unnamed.SmsConsentReceiver;
import unnamed.Closeables;
import unnamed.Strings;
import unnamed.AudioDevice;
import unnamed.MatchGroups;
import unnamed.ClientOptions;
import unnamed.PipPreparer;
import unnamed.SmsRetrieverClient;
import unnamed.ArrayLists;
import unnamed.CollectionCopies;
import unnamed.CollectionOps;
import unnamed.RegexOption;
import unnamed.Task;
import unnamed.StringUtils;
import unnamed.FlutterActivity;
import unnamed.Pair2;
import unnamed.ErrorResult;
import unnamed.UpdateManager;
import unnamed.MethodResult;
import unnamed.MessagingChannelHandler;
import unnamed.TaskExecutors;
import unnamed.SmsRetrievedCallback;
import unnamed.CompletionListener;
import unnamed.MethodCall;
import unnamed.MethodChannel;
import unnamed.MatchResultHolder;
import unnamed.ResultPoster;
import unnamed.ConsentFailureListener;
import unnamed.CallResultReceiver;

public final class MainActivity extends FlutterActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Held so that onActivityResult can push a parsed code to Dart. It stays null until
     * configureFlutterEngine runs.
     */
    public MethodChannel otpChannel;
    /**
     * The receiver currently registered for the consent broadcast, or null. unregisterSmsReceiver
     * unregisters it and clears this field, and each start replaces it.
     */
    public SmsConsentReceiver smsReceiver;
    /**
     * Channel for ongoing-call methods. Native callbacks also use it to send preparePip,
     * pipChanged and restore to Dart.
     */
    public MethodChannel eventChannelPip;
    /**
     * Gates picture-in-picture in enterPip and onUserLeaveHint. The stop method clears it.
     */
    public boolean inCall = false;
    /**
     * Each start increments it and passes the new value to CallResultReceiver, and each stop
     * increments it again. A reply for an earlier start therefore carries a number lower than the
     * current one.
     */
    public int callGeneration = 0;

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.jalbenix.messaging/app_update")
                .setMethodCallHandler(new MessagingChannelHandler(this, 0));
        new MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.jalbenix.messaging/drawing_codec")
                .setMethodCallHandler(new MessagingChannelHandler(this, 1));
        // Stored in a field, unlike the update, drawing and contact channels, because
        // onActivityResult later pushes codes to Dart on it.
        otpChannel = new MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.jalbenix.messaging/otp_sms_consent");
        otpChannel.setMethodCallHandler(new MessagingChannelHandler(this, 2));
        new MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.jalbenix.messaging/contact_sync")
                .setMethodCallHandler(new MessagingChannelHandler(this, 3));
        eventChannelPip = new MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "com.jalbenix.messaging/ongoing_call");
        eventChannelPip.setMethodCallHandler(new MessagingChannelHandler(this, 4));
    }

    /**
     * Decodes the bytes, then tries each target width and, for each width, WebP qualities 84, 76,
     * 68 and 60. It stops at the first encoding of at most 10240 bytes; if none fits, it returns
     * the smallest encoding seen. Any throwable, including undecodable or null input, becomes an
     * ErrorResult. Both outcomes are posted to the main looper, so the caller can run this off the
     * main thread while the reply still arrives on it.
     */
    public static void compressDrawing(byte[] data, MethodResult result) {
        Object outcome;
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("Drawing could not be decoded");
            }
            try {
                // Plain WEBP is deprecated from API 30 in favour of the explicit WEBP_LOSSY. At
                // these quality values both produce lossy output.
                Bitmap.CompressFormat format = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY
                        : Bitmap.CompressFormat.WEBP;
                Iterable<?> candidates = ArrayLists.listOf(new Integer[]{960, 768, 640, 512});
                ArrayList<Integer> widths = new ArrayList<>(CollectionCopies.expectedSize(candidates));
                for (Object candidate : candidates) {
                    // Widths are capped at the bitmap's own width. For example, a 700-pixel-wide
                    // drawing gives 700, 700, 640, 512.
                    widths.add(Math.min(bitmap.getWidth(), ((Number) candidate).intValue()));
                }
                // Tries smaller widths and qualities until an encoding fits in 10 KiB, else keeps the smallest one.
                byte[] smallest = null;
                byte[] accepted = null;
                // Passing through a set removes duplicate widths, so a repeated capped width such
                // as 700 is encoded only once.
                for (Object entry : CollectionOps.toList(CollectionOps.toSet(widths))) {
                    int width = ((Number) entry).intValue();
                    // When no scaling is needed, the decoded bitmap is reused. Otherwise the
                    // height keeps the aspect ratio by integer division and is at least 1. For
                    // example, 1200x900 at width 640 gives 900*640/1200 = 480.
                    Bitmap scaled = width == bitmap.getWidth() ? bitmap
                            : Bitmap.createScaledBitmap(bitmap, width,
                                    Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
                    try {
                        for (Object level : ArrayLists.listOf(new Integer[]{84, 76, 68, 60})) {
                            int quality = ((Number) level).intValue();
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            byte[] encoded;
                            try {
                                // compress returns false when encoding fails. Throwing here sends
                                // that case to the outer catch, so the call replies with an error.
                                if (!scaled.compress(format, quality, stream)) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                encoded = stream.toByteArray();
                            } catch (Throwable error) {
                                Closeables.closeFinally(stream, error);
                                throw error;
                            }
                            stream.close();
                            // Tracked across every width and quality, so a result exists even when
                            // nothing meets the budget.
                            if (smallest == null || encoded.length < smallest.length) {
                                smallest = encoded;
                            }
                            // 10240 bytes is the 10 KiB budget. Qualities run from high to low, so
                            // the first fitting encoding at a width is the highest quality that
                            // fits there.
                            if (encoded.length <= 10240) {
                                accepted = encoded;
                                break;
                            }
                        }
                    } finally {
                        // Only scaled copies are recycled here. The decoded original is still
                        // needed for the remaining widths and is recycled in the outer finally.
                        if (scaled != bitmap) {
                            scaled.recycle();
                        }
                    }
                    if (accepted != null) {
                        break;
                    }
                }
                if (accepted == null && smallest == null) {
                    throw new IllegalStateException("Drawing could not be compressed");
                }
                outcome = accepted != null ? accepted : smallest;
            } finally {
                bitmap.recycle();
            }
        } catch (Throwable error) {
            outcome = new ErrorResult(error);
        }
        // Success bytes and ErrorResult both go through ResultPoster on the main looper, because
        // Flutter method results are answered on the platform thread.
        new Handler(Looper.getMainLooper()).post(new ResultPoster(0, outcome, result));
    }

    /**
     * Handles start and stop of the SMS consent flow; any other method is reported as not
     * implemented. start replaces any previous receiver, registers a new one for the retrieved-SMS
     * broadcast, then requests user consent, with success and failure listeners running on the
     * main thread. If registration or the request throws, the receiver is removed and the call
     * fails with otp_consent_unavailable.
     */
    public static void handleOtpCall(MainActivity activity, MethodCall call, MethodResult result) {
        if (call.method.equals("start")) {
            // Removing the old receiver first keeps repeated start calls from leaving several
            // registrations behind.
            activity.unregisterSmsReceiver();
            activity.smsReceiver = new SmsConsentReceiver(activity, 2);
            try {
                IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                // From API 33 a receiver must be flagged. It is exported because the broadcast is
                // sent by Play services, which is another app; only senders holding Play services'
                // SEND permission reach it.
                String sender = "com.google.android.gms.auth.api.phone.permission.SEND";
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.registerReceiver(activity.smsReceiver, filter, sender, null, Context.RECEIVER_EXPORTED);
                } else {
                    activity.registerReceiver(activity.smsReceiver, filter, sender, null);
                }
                // The consent request runs asynchronously. This method does not reply to the
                // result on this path; the listeners added below receive it.
                Task task = new SmsRetrieverClient(activity, activity, SmsRetrieverClient.API, ClientOptions.NO_OPTIONS,
                        ApiSettings.DEFAULT_SETTINGS).startSmsUserConsent();
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        new CompletionListener(new SmsRetrievedCallback(result, 0), 8));
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ConsentFailureListener(9, activity, result));
            } catch (Exception error) {
                activity.unregisterSmsReceiver();
                result.error("otp_consent_unavailable", "SMS consent unavailable", null);
            }
            return;
        }
        if (call.method.equals("stop")) {
            // stop succeeds even when no receiver is registered, because unregisterSmsReceiver
            // ignores that case.
            activity.unregisterSmsReceiver();
            result.success(null);
            return;
        }
        result.notImplemented();
    }

    /**
     * Dispatches call methods from Dart: service start and stop, backgrounding, and audio route
     * listing, selection and query. Routing uses the communication-device API from API 31. Below
     * that it falls back to the speakerphone flag or the WebRTC AudioSwitchManager. Failures while
     * reading or changing routes are caught, so those methods reply with an empty list, false or
     * null instead of an error.
     */
    public static void handleCallCall(MainActivity activity, MethodCall call, MethodResult result) {
        switch (call.method) {
            case "start": {
                // Pre-incrementing gives this start a fresh number, which CallResultReceiver
                // carries along with the pending result.
                final int generation = ++activity.callGeneration;
                try {
                    // video is true only when the argument equals Boolean.TRUE. A missing argument
                    // gives false.
                    Intent intent = new Intent(activity, OngoingCallService.class).putExtra("video", StringUtils.areEqual(call.argument("video"), Boolean.TRUE));
                    String title = (String) call.argument("title");
                    Intent request = intent.putExtra("title", title == null ? "Parlo" : title)
                            .putExtra("result", new CallResultReceiver(generation, activity, result, new Handler(Looper.getMainLooper())));
                    // From API 26 a service that must run in the foreground is started with
                    // startForegroundService. The service then has to call startForeground
                    // promptly.
                    if (Build.VERSION.SDK_INT >= 26) {
                        activity.startForegroundService(request);
                    } else {
                        activity.startService(request);
                    }
                } catch (Exception error) {
                    // Covers only exceptions thrown while starting, for example when the system
                    // refuses a foreground-service start.
                    result.error("call_background_unavailable", "Unable to start ongoing call service", null);
                }
                break;
            }
            case "stop": {
                // Bumped so that any start still waiting on the service holds an older generation
                // than the current one.
                activity.callGeneration += 1;
                activity.inCall = false;
                activity.stopService(new Intent(activity, OngoingCallService.class));
                result.success(null);
                break;
            }
            case "background": {
                // If picture-in-picture is not possible, the task moves to the back instead. The
                // boolean tells Dart which of the two happened.
                boolean entered = activity.enterPip();
                if (!entered) {
                    activity.moveTaskToBack(true);
                }
                result.success(entered);
                break;
            }
            case "getAudioRoutes": {
                AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                List<AudioDeviceInfo> devices = new ArrayList<>();
                try {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // Below API 31 the list stays empty, so only newer devices report external
                        // routes.
                        devices = audio.getAvailableCommunicationDevices();
                    }
                    List<Object> routes = new ArrayList<>();
                    for (AudioDeviceInfo device : devices) {
                        // Only Bluetooth, wired and USB devices are listed. The built-in speaker
                        // and earpiece are chosen through setBuiltInAudioRoute instead.
                        if (device.getType() != AudioDeviceInfo.TYPE_BLUETOOTH_SCO && device.getType() != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP && device.getType() != AudioDeviceInfo.TYPE_WIRED_HEADSET && device.getType() != AudioDeviceInfo.TYPE_WIRED_HEADPHONES && device.getType() != AudioDeviceInfo.TYPE_USB_HEADSET && device.getType() != AudioDeviceInfo.TYPE_USB_DEVICE) {
                            continue;
                        }
                        boolean bluetooth = device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP;
                        CharSequence productName = device.getProductName();
                        String label = productName != null ? productName.toString() : null;
                        // A missing or blank product name falls back to a generic label for its
                        // kind.
                        if (label == null || Strings.isBlank(label)) {
                            label = bluetooth ? "Bluetooth" : "Headphones";
                        }
                        // Each route is a map of id, label and kind. The id is the value
                        // setAudioRoute expects back.
                        routes.add(MapUtils.mapOf(new Pair2<>("id", device.getId()), new Pair2<>("label", label), new Pair2<>("kind", bluetooth ? "bluetooth" : "headphones")));
                    }
                    result.success(routes);
                } catch (Exception error) {
                    result.success(new ArrayList<Object>());
                }
                break;
            }
            case "setAudioRoute": {
                AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                Integer id = (Integer) call.argument("id");
                boolean selected = false;
                try {
                    // Below API 31, or without an id, nothing changes and the reply is false.
                    if (Build.VERSION.SDK_INT >= 31 && id != null) {
                        AudioDeviceInfo target = null;
                        for (AudioDeviceInfo device : audio.getAvailableCommunicationDevices()) {
                            // Matches against the same device ids that getAudioRoutes returned.
                            if (device.getId() == id) {
                                target = device;
                                break;
                            }
                        }
                        // Success is confirmed by reading the current device back and comparing
                        // ids, not only by the setter's return value.
                        if (target != null && audio.setCommunicationDevice(target)) {
                            AudioDeviceInfo selectedDevice = audio.getCommunicationDevice();
                            selected = selectedDevice != null && selectedDevice.getId() == target.getId();
                        }
                    }
                } catch (Exception ignored) {
                }
                result.success(selected);
                break;
            }
            case "setBuiltInAudioRoute": {
                boolean speaker = StringUtils.areEqual(call.argument("speaker"), Boolean.TRUE);
                AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                boolean selected = false;
                try {
                    if (Build.VERSION.SDK_INT >= 31) {
                        // The first available device of the built-in speaker or earpiece type is
                        // selected.
                        int type = speaker ? AudioDeviceInfo.TYPE_BUILTIN_SPEAKER : AudioDeviceInfo.TYPE_BUILTIN_EARPIECE;
                        AudioDeviceInfo target = null;
                        for (AudioDeviceInfo device : audio.getAvailableCommunicationDevices()) {
                            if (device.getType() == type) {
                                target = device;
                                break;
                            }
                        }
                        if (target != null && audio.setCommunicationDevice(target)) {
                            AudioDeviceInfo selectedDevice = audio.getCommunicationDevice();
                            selected = selectedDevice != null && selectedDevice.getId() == target.getId();
                        }
                    } else {
                        // Below API 31 only the speakerphone flag exists, so speaker false means
                        // leaving speakerphone. Success is confirmed by reading the flag back.
                        audio.setSpeakerphoneOn(speaker);
                        selected = audio.isSpeakerphoneOn() == speaker;
                    }
                } catch (Exception ignored) {
                }
                result.success(selected);
                break;
            }
            case "getSelectedAudioRoute": {
                AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                String route = null;
                try {
                    if (Build.VERSION.SDK_INT >= 31) {
                        AudioDeviceInfo communicationDevice = audio.getCommunicationDevice();
                        Integer type = communicationDevice != null ? Integer.valueOf(communicationDevice.getType()) : null;
                        // Uses the same grouping as getAudioRoutes, plus speaker and earpiece. Any
                        // other device type, or no device, leaves route null.
                        if (type != null && type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                            route = "speaker";
                        } else if (type != null && type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                            route = "earpiece";
                        } else if (type != null && (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)) {
                            route = "bluetooth";
                        } else if (type != null && (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_USB_HEADSET || type == AudioDeviceInfo.TYPE_USB_DEVICE)) {
                            route = "headphones";
                        }
                    } else {
                        // Below API 31 the WebRTC plugin's switch manager is asked instead. A
                        // missing manager or no selected device gives null.
                        AudioSwitchManager manager = AudioSwitchManager.instance;
                        if (manager != null) {
                            AudioDevice selected = manager.selectedAudioDevice();
                            if (selected != null) {
                                AudioDeviceKind kind = AudioDeviceKind.fromAudioDevice(selected);
                                // A null kind leaves the route null.
                                if (kind != null) {
                                    switch (kind) {
                                        case BLUETOOTH:
                                            route = "bluetooth";
                                            break;
                                        case WIRED_HEADSET:
                                            route = "headphones";
                                            break;
                                        case SPEAKER:
                                            route = "speaker";
                                            break;
                                        case EARPIECE:
                                            route = "earpiece";
                                            break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                result.success(route);
                break;
            }
            default:
                result.notImplemented();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this request code. The base class has already seen every result.
        if (requestCode == 18436) {
            // Only an accepted consent carries a message. The receiver is unregistered below
            // whether the user accepted or declined.
            if (resultCode == Activity.RESULT_OK) {
                String message = data != null ? data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") : null;
                if (message == null) {
                    // An empty message cannot match the pattern, so no code is sent.
                    message = "";
                }
                int flags = RegexOption.IGNORE_CASE.getValue();
                // Case-insensitive matching also gets Unicode case folding.
                Pattern pattern = Pattern.compile("\\bWeBot\\s+([0-9]{6})\\b",
                        (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags);
                Matcher matcher = pattern.matcher(message);
                MatchResultHolder match = matcher.find(0) ? new MatchResultHolder(matcher, message) : null;
                String code = null;
                if (match != null) {
                    if (match.groupValues == null) {
                        match.groupValues = new MatchGroups(match);
                    }
                    // Group 1 holds the six digits.
                    code = (String) ((MatchGroups) match.groupValues).get(1);
                }
                // Nothing is sent if the engine was never configured.
                if (code != null && otpChannel != null) {
                    otpChannel.invokeMethod("code", code, null);
                }
            }
            unregisterSmsReceiver();
        }
    }

    @Override
    public final void onPause() {
        // Marks the app hidden and schedules the update job before the base pause runs. onResume
        // sets visibility back to true.
        UpdateManager.setAppVisible(this, false);
        UpdateManager.scheduleUpdateJob(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        UpdateManager.setAppVisible(this, true);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Only during a call. Dart is asked to prepare first, and PipPreparer receives its reply,
        // instead of picture-in-picture being entered directly here.
        if (inCall && eventChannelPip != null) {
            eventChannelPip.invokeMethod("preparePip", null, new PipPreparer(this, 1));
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (eventChannelPip != null) {
            // Reports both entering and leaving picture-in-picture to Dart.
            eventChannelPip.invokeMethod("pipChanged", isInPictureInPictureMode, null);
        }
    }

    /**
     * Returns true when the activity is already in, or successfully enters, picture-in-picture
     * with a 3:4 portrait ratio. Returns false when not in a call, below API 26, without the
     * picture-in-picture feature, or when the system call throws.
     */
    public final boolean enterPip() {
        if (!inCall || Build.VERSION.SDK_INT < 26 || !getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return false;
        }
        try {
            if (isInPictureInPictureMode()) {
                return true;
            }
            return enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(3, 4)).build());
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The ongoing-call notification opens this activity with this action using SINGLE_TOP. The
        // existing instance therefore receives it here, and Dart is sent restore.
        if (StringUtils.areEqual(intent.getAction(), "com.jalbenix.messaging.RESTORE_CALL") && eventChannelPip != null) {
            eventChannelPip.invokeMethod("restore", null, null);
        }
    }

    /**
     * unregisterReceiver throws for a receiver that is not registered. That exception is ignored
     * and the field is cleared regardless, so repeated calls do nothing more.
     */
    public final void unregisterSmsReceiver() {
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception ignored) {
            }
        }
        smsReceiver = null;
    }

    @Override
    public final void onDestroy() {
        // Keeps the consent receiver from outliving the activity.
        unregisterSmsReceiver();
        super.onDestroy();
    }
}

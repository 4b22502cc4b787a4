/*
 * Drives the ongoing_call channel through MainActivity and OngoingCallService: a start request
 * makes the activity start the service, and the start reply only completes once that service has
 * run and the main looper has idled. The tests cover the microphone permission, a stop that
 * overtakes a start, restoring the call from the notification, moving to the background or into
 * picture-in-picture after asking Dart through preparePip, and listing and choosing communication
 * audio devices. activity.inCall and OngoingCallService.running are the shared flags checked
 * between steps.
 */
package com.jalbenix.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class OngoingCallTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DartSide dart;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        dart = new DartSide(activity);
        // Picture-in-picture is reported as supported so that userLeaving can enter it in
        // backgroundAndPictureInPicture.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
    }

    /** Runs the service from the intent that MainActivity started. */
    private ServiceController<OngoingCallService> runService() {
        // Takes the intent the activity queued, so runService must follow the start request it is
        // meant to answer.
        Intent started = shadowOf(activity).getNextStartedService();
        ServiceController<OngoingCallService> service = Robolectric.buildService(OngoingCallService.class, started)
                .create().startCommand(0, 1);
        // Idling the main looper delivers what the service posted, and that is when the pending
        // start reply gets its text.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void startStopAndStaleReports() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        DartSide.Reply start = dart.send("ongoing_call", "start", Map.of("video", true, "title", "Ana"));
        // The reply has no text yet because the service has not run.
        assertEquals(null, start.text);
        ServiceController<OngoingCallService> service = runService();
        assertEquals("success true", start.text);
        assertTrue(activity.inCall && OngoingCallService.running);
        // The content intent of the foreground notification is unwrapped to the intent it launches
        // and fed back through onNewIntent, as a tap on the notification would.
        Intent restore = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
        activity.onNewIntent(restore);
        // The activity passes the restore on to Dart as an ongoing_call call with null arguments.
        assertEquals("ongoing_call restore null", dart.received.get(0));

        assertEquals("success null", dart.send("ongoing_call", "stop", null).text);
        assertFalse(activity.inCall);
        service.destroy();
        assertFalse(OngoingCallService.running);
        // Ending the call leaves exactly one job pending in JobScheduler.
        assertEquals(1, activity.getSystemService(JobScheduler.class).getAllPendingJobs().size());

        // stop is sent before the service has run, so when it finally runs the call is already
        // over and start answers false.
        DartSide.Reply stale = dart.send("ongoing_call", "start", null);
        dart.send("ongoing_call", "stop", null);
        runService().destroy();
        assertEquals("success false", stale.text);
        assertFalse(activity.inCall);
    }

    @Test
    public void startWithoutMicrophoneFails() {
        DartSide.Reply start = dart.send("ongoing_call", "start", null);
        // Without RECORD_AUDIO granted the service stops itself, and start answers false.
        assertTrue(shadowOf(runService().get()).isStoppedBySelf());
        assertEquals("success false", start.text);
        assertFalse(activity.inCall);
    }

    @Test
    public void backgroundAndPictureInPicture() {
        // With no call active, background still moves the task to the back but answers false.
        assertEquals("success false", dart.send("ongoing_call", "background", null).text);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // With inCall set, leaving the activity first asks Dart through preparePip before entering
        // picture-in-picture.
        activity.inCall = true;
        // An error reply to preparePip keeps the activity out of picture-in-picture.
        dart.answer = (call, reply) -> reply.error("busy", null, null);
        controller.userLeaving();
        assertEquals("ongoing_call preparePip null", dart.received.get(0));
        assertFalse(activity.isInPictureInPictureMode());
        dart.answer = (call, reply) -> reply.success(null);
        controller.userLeaving();
        assertTrue(activity.isInPictureInPictureMode());
        // During a call, background answers true.
        assertEquals("success true", dart.send("ongoing_call", "background", null).text);
    }

    @Test
    public void audioRoutes() {
        AudioDeviceInfo bluetooth = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_SCO).build();
        AudioDeviceInfo wired = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        // The builder gives every device id 0, so the first listed one is the one selected by id.
        shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE))
                .setAvailableCommunicationDevices(Arrays.asList(wired, speaker, bluetooth));
        // Only the wired headset and the Bluetooth device are offered as routes, with kinds
        // headphones and bluetooth; the built-in speaker is left out.
        List<?> routes = (List<?>) dart.send("ongoing_call", "getAudioRoutes", null).value;
        assertEquals("[{id=0, label=robolectric, kind=headphones}, {id=0, label=robolectric, kind=bluetooth}]",
                routes.toString());
        assertEquals("success true", dart.send("ongoing_call", "setAudioRoute", Map.of("id", 0)).text);
        assertEquals("success headphones", dart.send("ongoing_call", "getSelectedAudioRoute", null).text);
        // Without an id argument setAudioRoute answers false.
        assertEquals("success false", dart.send("ongoing_call", "setAudioRoute", Map.of()).text);
        // Choosing the built-in route with speaker true makes getSelectedAudioRoute report speaker
        // instead of headphones.
        assertEquals("success true", dart.send("ongoing_call", "setBuiltInAudioRoute", Map.of("speaker", true)).text);
        assertEquals("success speaker", dart.send("ongoing_call", "getSelectedAudioRoute", null).text);
    }
}

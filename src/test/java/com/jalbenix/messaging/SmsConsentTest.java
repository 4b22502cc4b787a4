/*
 * Exercises the otp_sms_consent channel: start registers a receiver for the SMS-retrieved
 * broadcast, a broadcast from a sender holding the SEND permission opens the consent intent for a
 * result, and an accepted message with a code sends that code to Dart. The receiver is removed
 * once a result arrives, kept when the sender lacks the permission, registered only once for
 * repeated starts, and removed by stop.
 */
package com.jalbenix.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SmsConsentTest {
    private static final String RETRIEVED = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    /**
     * The permission a broadcast's sender must hold; granting it to the application makes the
     * test's own broadcasts pass as coming from Play services.
     */
    private static final String SEND = "com.google.android.gms.auth.api.phone.permission.SEND";
    private MainActivity activity;
    private DartSide dart;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = new DartSide(activity);
    }

    /** Starts consent, delivers the SMS broadcast as Play services would and returns the consent screen. */
    private Intent consentScreen() {
        assertEquals("success null", dart.send("otp_sms_consent", "start", null).text);
        // Granted after start so that the following broadcast passes the sender check.
        shadowOf(activity.getApplication()).grantPermissions(SEND);
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT");
        activity.sendBroadcast(new Intent(RETRIEVED)
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT", consent));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The consent screen is opened for a result under this request code, which receiveResult
        // then answers.
        assertEquals(18436, started.requestCode);
        return started.intent;
    }

    private List<?> receivers() {
        return shadowOf(activity.getApplication()).getReceiversForIntent(new Intent(RETRIEVED));
    }

    @Test
    public void codeFromTheConsentedMessage() {
        Intent screen = consentScreen();
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent()
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "Your webot  123456 code"));
        assertEquals(List.of("otp_sms_consent code 123456"), dart.received);
        // The receiver is unregistered once the consent result arrives.
        assertEquals(0, receivers().size());
    }

    @Test
    public void noCodeOrCancelSendsNothing() {
        shadowOf(activity).receiveResult(consentScreen(), Activity.RESULT_OK, new Intent()
                .putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", "WeBot 12345"));
        // Each consentScreen call starts consent again, so the cancelled result goes through a
        // fresh registration and sends nothing either.
        shadowOf(activity).receiveResult(consentScreen(), Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), dart.received);
        assertEquals(0, receivers().size());
    }

    @Test
    public void broadcastFromASenderWithoutPlayServicesPermissionIsIgnored() {
        dart.send("otp_sms_consent", "start", null);
        activity.sendBroadcast(new Intent(RETRIEVED).putExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT",
                new Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")));
        shadowOf(Looper.getMainLooper()).idle();
        // Because the sender lacks SEND, the broadcast is dropped: no consent screen opens and the
        // receiver stays registered.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, receivers().size());
    }

    @Test
    public void timeoutRepeatedStartAndStop() {
        dart.send("otp_sms_consent", "start", null);
        dart.send("otp_sms_consent", "start", null);
        // The second start does not add a second receiver.
        assertEquals(1, receivers().size());
        // This broadcast carries no consent intent and its sender lacks SEND, so no consent screen
        // opens.
        activity.sendBroadcast(new Intent(RETRIEVED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("success null", dart.send("otp_sms_consent", "stop", null).text);
        assertEquals(0, receivers().size());
    }
}

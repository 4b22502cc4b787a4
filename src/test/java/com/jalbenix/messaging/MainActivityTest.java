/*
 * Launching MainActivity must register a handler on every channel in DartSide.CHANNELS: an unknown
 * method gets notImplemented on each, and cancelUpdate and stop succeed with null even when
 * nothing was started.
 */
package com.jalbenix.messaging;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startRegistersTheFiveChannels() {
        DartSide dart = new DartSide(Robolectric.buildActivity(MainActivity.class).setup().get());
        for (String channel : DartSide.CHANNELS) {
            // The channel name is the assertion message, so a failure names the channel that was
            // not registered.
            assertEquals(channel, "notImplemented", dart.send(channel, "unknown", null).text);
        }
        assertEquals("success null", dart.send("app_update", "cancelUpdate", null).text);
        assertEquals("success null", dart.send("otp_sms_consent", "stop", null).text);
    }
}

/*
 * Sends option messages to WebSettingsUpdater for a real WebView's settings and checks both the
 * settings changed and the reply. send puts the settings object at index 0 of the message, ahead
 * of the option's own arguments, and returns whatever list the handler replied with.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebSettingsUpdaterTest {
    private final WebSettings settings = new WebView(RuntimeEnvironment.getApplication()).getSettings();

    private List send(WebSettingsApi api, int option, Object... args) {
        List<Object> message = new ArrayList<>(Arrays.asList(args));
        // The settings instance must be the first element, ahead of the option's own arguments.
        message.add(0, settings);
        ReplyOrBarcodeHandler reply = new ReplyOrBarcodeHandler();
        new WebSettingsUpdater(api, option).onMessage(message, reply);
        return (List) reply.reply;
    }

    @Test
    public void appliesOptionsAndReadsTheUserAgent() {
        // Setters reply [null]: option 1 enables JavaScript, 0 DOM storage, 12 takes the text zoom
        // as a Long, 2 sets the user agent and 13 reads it back.
        assertEquals(Arrays.asList((Object) null), send(new WebSettingsApi(), 1, true));
        assertTrue(settings.getJavaScriptEnabled());
        send(new WebSettingsApi(), 0, true);
        assertTrue(settings.getDomStorageEnabled());
        send(new WebSettingsApi(), 12, 150L);
        assertEquals(150, settings.getTextZoom());
        send(new WebSettingsApi(), 2, "agent/1");
        assertEquals(Arrays.asList("agent/1"), send(new WebSettingsApi(), 13));
    }

    @Test
    public void setsMixedContentModes() {
        // Option 14 maps the MixedContentMode values to the WebSettings constants.
        send(new WebSettingsApi(), 14, MixedContentMode.COMPATIBILITY_MODE);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());
        send(new WebSettingsApi(), 14, MixedContentMode.NEVER_ALLOW);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
    }

    @Test
    public void repliesWithTheErrorWhenTheCallFails() {
        // A null api makes the call fail inside the handler; the reply is the three error strings,
        // and JavaScript stays off.
        List error = send(null, 1, true);
        assertEquals("NullPointerException", error.get(0));
        assertTrue(((String) error.get(1)).startsWith("java.lang.NullPointerException"));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));
        assertFalse(settings.getJavaScriptEnabled());
    }
}

// Stand-in for the media player's audio capabilities receiver: context, audio attributes, routed device h, capabilities.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

public class AudioCapabilitiesReceiver {
    public final Context context;
    public final Object audioAttributes;
    public AudioDeviceInfo h;
    public AudioCapabilities audioCapabilities;

    public AudioCapabilitiesReceiver(Context context, Object attributes) {
        this.context = context;
        audioAttributes = attributes;
    }

    /** New capabilities, as the routed device changed. */
    public void onNewAudioCapabilities(AudioCapabilities capabilities) {
        // Media3 also notifies its listener when the capabilities differ; this only stores them.
        audioCapabilities = capabilities;
    }
}

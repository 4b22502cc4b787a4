// Stand-in for the media player's audio capabilities: the encodings of the routed device.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

public class AudioCapabilities {
    public final int[] encodings;

    public AudioCapabilities(int[] encodings) {
        this.encodings = encodings;
    }

    public static AudioCapabilities getCapabilities(Context context, Object attributes, AudioDeviceInfo device) {
        // Media3 also accepts a null device and reads HDMI and surround state; this ignores
        // context and attributes and needs a non-null device.
        return new AudioCapabilities(device.getEncodings());
    }
}

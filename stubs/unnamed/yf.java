// Stand-in for the media player's audio capabilities: the encodings of the routed device.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

public class yf {
    public final int[] encodings;

    public yf(int[] encodings) {
        this.encodings = encodings;
    }

    public static yf b(Context context, Object attributes, AudioDeviceInfo device) {
        return new yf(device.getEncodings());
    }
}

// Stand-in for the media player's audio capabilities receiver: context a, attributes i, routed device h, capabilities j.
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

public class bg {
    public final Context a;
    public final Object i;
    public AudioDeviceInfo h;
    public yf j;

    public bg(Context context, Object attributes) {
        a = context;
        i = attributes;
    }

    /** New capabilities, as the routed device changed. */
    public void a(yf capabilities) {
        j = capabilities;
    }
}

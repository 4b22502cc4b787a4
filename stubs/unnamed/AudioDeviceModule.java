// Stand-in for the WebRTC audio device module's shared AudioManager.
package unnamed;

import android.media.AudioManager;

public final class AudioDeviceModule {
    public static AudioManager audioManager;
}

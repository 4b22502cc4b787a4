// Stand-in for the WebRTC plugin's audio switch manager: holds the selected audio device.
package com.cloudwebrtc.webrtc.audio;

import unnamed.AudioDevice;

public class AudioSwitchManager {
    public static AudioSwitchManager instance;
    public AudioDevice selected;

    public AudioDevice selectedAudioDevice() {
        return selected;
    }
}

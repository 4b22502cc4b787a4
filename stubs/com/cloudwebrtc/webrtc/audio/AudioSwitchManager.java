// Stand-in for the WebRTC plugin's audio switch manager: holds the selected audio device.
package com.cloudwebrtc.webrtc.audio;

import unnamed.AudioDevice;

public class AudioSwitchManager {
    public static AudioSwitchManager instance;
    public AudioDevice selected;
    /** The device kinds that may be selected, in order of preference. */
    public java.util.List<Class> preferredDeviceList = new java.util.ArrayList<>();

    public AudioDevice selectedAudioDevice() {
        return selected;
    }

    /** The posted selection of a device kind: it moves first in the preference list. */
    public static void d(AudioSwitchManager manager, Class kind) {
        manager.preferredDeviceList.remove(kind);
        manager.preferredDeviceList.add(0, kind);
    }
}

// Stand-in for the WebRTC plugin's AudioDeviceKind: the kind of an AudioDevice.
package com.cloudwebrtc.webrtc.audio;

import unnamed.AudioDevice;

public enum AudioDeviceKind {
    BLUETOOTH, WIRED_HEADSET, SPEAKER, EARPIECE;

    public static AudioDeviceKind fromAudioDevice(AudioDevice device) {
        if (device instanceof AudioDevice.BluetoothHeadset) {
            return BLUETOOTH;
        }
        if (device instanceof AudioDevice.WiredHeadset) {
            return WIRED_HEADSET;
        }
        if (device instanceof AudioDevice.Speakerphone) {
            return SPEAKER;
        }
        return device instanceof AudioDevice.Earpiece ? EARPIECE : null;
    }
}

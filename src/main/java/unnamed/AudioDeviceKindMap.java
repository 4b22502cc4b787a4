package unnamed;

import com.cloudwebrtc.webrtc.audio.AudioDeviceKind;

/** The switch map the compiler made for MainActivity's switch over AudioDeviceKind. */
public final class AudioDeviceKindMap {
    public static final int[] $SwitchMap$com$cloudwebrtc$webrtc$audio$AudioDeviceKind =
            new int[AudioDeviceKind.values().length];

    static {
        $SwitchMap$com$cloudwebrtc$webrtc$audio$AudioDeviceKind[AudioDeviceKind.BLUETOOTH.ordinal()] = 1;
        $SwitchMap$com$cloudwebrtc$webrtc$audio$AudioDeviceKind[AudioDeviceKind.WIRED_HEADSET.ordinal()] = 2;
        $SwitchMap$com$cloudwebrtc$webrtc$audio$AudioDeviceKind[AudioDeviceKind.SPEAKER.ordinal()] = 3;
        $SwitchMap$com$cloudwebrtc$webrtc$audio$AudioDeviceKind[AudioDeviceKind.EARPIECE.ordinal()] = 4;
    }

    private AudioDeviceKindMap() {
    }
}

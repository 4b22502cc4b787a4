// Stand-in for the WebRTC plugin's audio device kinds (the audioswitch library's AudioDevice).
package unnamed;

/**
 * Unlike audioswitch, whose device kinds are data classes equal when their names match, these
 * subclasses define no equals, so two devices compare by identity in this stub.
 */
public abstract class AudioDevice {
    public final String name;

    protected AudioDevice(String name) {
        this.name = name;
    }

    public static final class BluetoothHeadset extends AudioDevice {
        public BluetoothHeadset(String name) {
            super(name);
        }
    }

    public static final class WiredHeadset extends AudioDevice {
        public WiredHeadset(String name) {
            super(name);
        }
    }

    public static final class Speakerphone extends AudioDevice {
        public Speakerphone(String name) {
            super(name);
        }
    }

    public static final class Earpiece extends AudioDevice {
        public Earpiece(String name) {
            super(name);
        }
    }
}

// Stand-in for the media player's audio sink: its capabilities receiver.
package unnamed;

public class AudioSink {
    public AudioCapabilitiesReceiver audioCapabilitiesReceiver;
}

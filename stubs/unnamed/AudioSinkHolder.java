// Stand-in for the media player's audio sink holder: its sink.
package unnamed;

public class AudioSinkHolder {
    public Object audioSink;
}

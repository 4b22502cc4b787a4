// Stand-in for the media player's audio sink: its capabilities receiver h.
package unnamed;

public class aj {
    public bg h;
}

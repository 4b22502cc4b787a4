// Stand-in for the media player's audio sink holder: its sink Y.
package unnamed;

public class y71 {
    public Object Y;
}

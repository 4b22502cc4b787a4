// Stand-in for the media player's audio-routing listener: its handler l0, registration m0 and owner.
package unnamed;

public class bb3 {
    public Object l0;
    public Object m0;
    public Object owner;
}

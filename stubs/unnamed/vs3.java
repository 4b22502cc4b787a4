// Stand-in for the media player's timeline period: its uid and the index of its window.
package unnamed;

public final class vs3 {
    public Object b;
    public int c;
}

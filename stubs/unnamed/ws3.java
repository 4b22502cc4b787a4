// Stand-in for the media player's timeline window: its uid and its first and last period indexes.
package unnamed;

public final class ws3 {
    /** The uid of the window of a timeline that has only one. */
    public static final Object q = new Object();

    public Object a;
    public int n;
    public int o;
}

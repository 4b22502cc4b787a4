// Stand-in for the media player's timeline window: its uid and its first and last period indexes.
package unnamed;

public final class TimelineWindow {
    /** The uid of the window of a timeline that has only one. */
    public static final Object SINGLE_WINDOW_UID = new Object();

    public Object uid;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
}

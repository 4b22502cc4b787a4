// Stand-in for the media player's timeline period: its uid and the index of its window.
package unnamed;

public final class TimelinePeriod {
    public Object uid;
    public int windowIndex;
}

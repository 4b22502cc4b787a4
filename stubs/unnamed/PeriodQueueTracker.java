// Stand-in for the media player's tracker of the queued media periods.
package unnamed;

public final class PeriodQueueTracker {
    /** The MediaPeriodId being played, or null. */
    public Object playingPeriodId;
}

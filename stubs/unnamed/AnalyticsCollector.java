// Stand-in for the media player's analytics collector.
package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

public final class AnalyticsCollector {
    public final ListenerSet listeners = new ListenerSet();
    public final PeriodQueueTracker periodQueueTracker = new PeriodQueueTracker();
    /** The time of the last event sent, by event number. */
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();

    public EventTime currentEventTime() {
        return eventTimeFor((MediaPeriodId) periodQueueTracker.playingPeriodId);
    }

    public EventTime eventTimeFor(MediaPeriodId periodId) {
        // Media3 also records the timeline, window index and playback positions; this keeps only
        // the clock time and period.
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    public void sendEvent(EventTime time, int eventFlag, ListenerEvent event) {
        eventTimes.put(eventFlag, time);
        listeners.sendEvent(eventFlag, event);
    }
}

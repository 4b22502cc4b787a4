// Stand-in for the media player's analytics collector (plain): keeps the events it is sent.
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class DefaultAnalyticsCollector {
    public final Queue mediaPeriodQueueTracker = new Queue();
    public final List<Object[]> events = new ArrayList<>();

    /** The event time of the given period. */
    public Object generateEventTime(MediaPeriodId period) {
        return new Object[] {SystemClock.elapsedRealtime(), period};
    }

    public void sendEvent(Object eventTime, int eventId, EventAction action) {
        events.add(new Object[] {eventTime, eventId, action});
    }

    /** The queue of media periods: readingMediaPeriod is the one being read. */
    public static final class Queue {
        public Object readingMediaPeriod;
    }
}

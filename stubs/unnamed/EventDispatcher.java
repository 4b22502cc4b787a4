// Stand-in for the media player's analytics collector: the time of each event id, and its listeners.
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class EventDispatcher {
    public final AnalyticsListeners listeners = new AnalyticsListeners();
    public final Map<Integer, Long> eventTimes = new HashMap<>();

    public long createEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventId, EventAction action) {
        eventTimes.put(eventId, eventTime);
        listeners.sendEvent(action);
    }
}

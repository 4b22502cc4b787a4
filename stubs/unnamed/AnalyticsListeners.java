// Stand-in for the media player's listener set: an event reaches every listener until the set is released.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsListeners {
    public final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();

    public void sendEvent(EventAction action) {
        for (AnalyticsListener listener : listeners) {
            // Calls each listener at once on the caller's thread, where ListenerSet queues events
            // and flushes them in order on its looper.
            action.invoke(listener);
        }
    }

    public void release() {
        listeners.clear();
    }
}

// Stand-in for the media player's listener set.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final List<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();

    /** Invokes the event on each listener, then tells it the event's number. */
    public void sendEvent(int eventFlag, ListenerEvent event) {
        for (PlayerEventListener listener : listeners) {
            event.invoke(listener);
            listener.onEvents(eventFlag);
        }
    }
}

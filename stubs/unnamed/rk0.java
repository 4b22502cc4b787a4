// Stand-in for the media player's analytics collector (plain): keeps the events it is sent.
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class rk0 {
    public final Queue l0 = new Queue();
    public final List<Object[]> events = new ArrayList<>();

    /** The event time of the given period. */
    public Object J(y92 period) {
        return new Object[] {SystemClock.elapsedRealtime(), period};
    }

    public void N(Object eventTime, int eventId, mk0 action) {
        events.add(new Object[] {eventTime, eventId, action});
    }

    /** The queue of media periods: e is the one being read. */
    public static final class Queue {
        public Object e;
    }
}

// Stand-in for the media player's event queue helper.
package unnamed;

import java.util.List;

public final class EventQueues {
    public static void enqueue(List<z80> queue, z80 event) {
        queue.add(event);
    }
}

// Stand-in for the media player's event queue helper.
package unnamed;

import java.util.List;

public final class zu0 {
    public static void i(List<z80> queue, z80 event) {
        queue.add(event);
    }
}

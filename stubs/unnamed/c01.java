// Stand-in for the media player's client: its core with the analytics collector and event queue.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class c01 {
    public final Core core = new Core();

    public static final class Core {
        public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
        public final List<z80> eventQueue = new ArrayList<>();
    }
}

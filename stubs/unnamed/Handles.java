// Stand-in for a bundled library's table of native handles: a handle maps to its object until released.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Handles {
    public static final Map<Long, Object> open = new ConcurrentHashMap<>();

    private Handles() {
    }

    public static void release(long handle) {
        open.remove(handle);
    }
}

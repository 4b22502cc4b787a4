// Stand-in for a bundled library's entry registry: entries hands each of its entries to a listener.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntryRegistry {
    public final Entries entries = new Entries();

    public static void notifyListener(EntryListener listener, EntryRegistry owner, Object key, Object value) {
        listener.onEntry(key, value);
    }

    public static final class Entries {
        public final Map<Object, Object> map = new LinkedHashMap<>();

        public void forEach(EntryAction action) {
            map.forEach(action::accept);
        }
    }
}

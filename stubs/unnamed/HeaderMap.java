// Stand-in for the media player's immutable insertion-ordered map (Guava RegularImmutableMap).
package unnamed;

import java.util.LinkedHashMap;

public final class HeaderMap<K, V> {
    private final LinkedHashMap<K, V> map;

    HeaderMap(LinkedHashMap<K, V> map) {
        this.map = map;
    }

    /** Takes the first size pairs of alternating keys and values; the builder is not used. */
    public static HeaderMap<String, String> create(int size, Object[] keysAndValues, Object builder) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            // A repeated key silently replaces the earlier value here; Guava's ImmutableMap throws
            // IllegalArgumentException on duplicate keys.
            map.put((String) keysAndValues[2 * i], (String) keysAndValues[2 * i + 1]);
        }
        return new HeaderMap<>(map);
    }

    public FixedList<K> keySet() {
        return FixedList.copyOf(map.keySet());
    }

    public V get(K key) {
        return map.get(key);
    }
}

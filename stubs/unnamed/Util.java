// Stand-in for the bundled libraries' static utility class (the shrinker merged several into one).
package unnamed;

public final class Util {
    private Util() {
    }

    public static <K, V> java.util.Map<K, V> singletonMap(K key, V value) {
        return java.util.Collections.singletonMap(key, value);
    }

    public static <K, V> java.util.Map<K, V> unmodifiableCopy(java.util.Map<K, V> map) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap<>(map));
    }

    /** Joins the parts' string forms, "null" for a null part. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

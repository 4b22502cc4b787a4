// Stand-in for the bundled libraries' static utility class (the shrinker merged several into one).
package unnamed;

import android.os.Build;

public final class Util {
    /** The media player's device description: device, model, manufacturer, API level. */
    public static final String COMMON_TEXT =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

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

    /** Milliseconds to microseconds; the unset and end-of-source markers stay as they are. */
    public static long msToUs(long ms) {
        return ms == -9223372036854775807L || ms == Long.MIN_VALUE ? ms : ms * 1000;
    }
}

// Stand-in for the media player's RTSP headers, with case-insensitive names.
package unnamed;

import java.util.LinkedHashMap;

public final class RtspHeaders {
    /**
     * This list is shorter than the real one, so names such as Content-Base or Cache-Control keep
     * the case they were given in, and a lookup in another case misses them.
     */
    private static final String[] NAMES = {"Accept", "Authorization", "Content-Length", "Content-Type", "CSeq",
            "Location", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final HeaderMultimap multimap;

    public RtspHeaders(RtspHeadersBuilder builder) {
        LinkedHashMap<String, FixedList<String>> map = new LinkedHashMap<>();
        builder.values.forEach((name, values) -> map.put(name, FixedList.copyOf(values)));
        multimap = new HeaderMultimap(new HeaderMap<>(map));
    }

    /** A standard header name in its standard spelling whatever its case; other names as given. */
    public static String canonicalName(String name) {
        for (String n : NAMES) {
            if (n.equalsIgnoreCase(name)) {
                return n;
            }
        }
        return name;
    }

    /** The last value under the name, or null. */
    public String get(String name) {
        FixedList<String> values = multimap.get(canonicalName(name));
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }
}

// Stand-in for the media player's immutable list multimap of RTSP headers (Guava ImmutableListMultimap).
package unnamed;

public final class HeaderMultimap {
    public final HeaderMap<String, FixedList<String>> map;

    HeaderMultimap(HeaderMap<String, FixedList<String>> map) {
        this.map = map;
    }

    /** The values under an exact (canonical) name, empty if none. */
    @SuppressWarnings("unchecked")
    public FixedList<String> get(String name) {
        FixedList<String> values = map.get(name);
        return values == null ? ArrayBackedList.EMPTY : values;
    }
}

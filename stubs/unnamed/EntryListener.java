// Stand-in for a bundled library's two-argument listener told of each entry.
package unnamed;

public interface EntryListener {
    void onEntry(Object key, Object value);
}

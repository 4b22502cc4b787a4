// Stand-in for a bundled library's two-argument action on an entry.
package unnamed;

public interface EntryAction {
    void accept(Object key, Object value);
}

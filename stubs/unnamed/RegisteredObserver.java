// Stand-in for an observer kept in a bundled library's observer list.
package unnamed;

public interface RegisteredObserver {
}

// Stand-in for a bundled library's state update function.
package unnamed;

public interface StateUpdate {
    Object apply(Object value);
}

// Stand-in for a bundled library's state update function.
package unnamed;

public interface nk0 {
    Object apply(Object value);
}

// Stand-in for a bundled library's two-argument action.
package unnamed;

public interface k02 {
    void a(Object first, Object second);
}

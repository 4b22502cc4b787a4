// Stand-in for a bundled library's two-argument listener.
package unnamed;

public interface ql2 {
    void a(Object first, Object second);
}

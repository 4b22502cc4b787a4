// Stand-in for a bundled library's event receiver.
package unnamed;

public interface d23 {
    void v(e23 event);
}

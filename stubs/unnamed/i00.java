// Stand-in for a camera resource, released by b().
package unnamed;

public interface i00 {
    void b();
}

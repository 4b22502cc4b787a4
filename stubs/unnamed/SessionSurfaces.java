// Stand-in for a camera session's surfaces, released by release().
package unnamed;

public interface SessionSurfaces {
    void release();
}

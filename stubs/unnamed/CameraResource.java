// Stand-in for a camera resource, released by release().
package unnamed;

public interface CameraResource {
    void release();
}

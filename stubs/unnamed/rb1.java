// Stand-in for CameraX's image-close listener.
package unnamed;

public interface rb1 {
    void a(sb1 source) throws Exception;
}

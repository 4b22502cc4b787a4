// Stand-in for CameraX's image proxy (the source an image-close listener is told about).
package unnamed;

public interface ImageProxy {
}

// Stand-in for CameraX's image-close listener.
package unnamed;

public interface OnImageCloseListener {
    void onImageClose(ImageProxy source) throws Exception;
}

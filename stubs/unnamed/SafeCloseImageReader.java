// Stand-in for CameraX's safe-close image reader: counts images out and closes after a close request.
package unnamed;

public class SafeCloseImageReader {
    public final Object lock = new Object();
    /** Images handed out and not yet closed. */
    public int outstandingImages;
    /** Close requested. */
    public boolean closeRequested;
    public OnImageCloseListener imageCloseListener;
    public boolean closed;

    /**
     * This only sets closed and takes no lock; CameraX's close() closes the wrapped reader under
     * its lock.
     */
    public void close() {
        closed = true;
    }
}

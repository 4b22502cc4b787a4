// Stand-in for CameraX's safe-close image reader: counts images out and closes after a close request.
package unnamed;

public class t63 {
    public final Object X = new Object();
    /** Images handed out and not yet closed. */
    public int Y;
    /** Close requested. */
    public boolean Z;
    public rb1 n0;
    public boolean closed;

    public void close() {
        closed = true;
    }
}

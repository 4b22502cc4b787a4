// Stand-in for the memory-trim listener that a TextureSurfaceWrapper sets on its texture entry.
package unnamed;

public final class ip3 {
    public final TextureSurfaceWrapper a;

    public ip3(TextureSurfaceWrapper a) {
        this.a = a;
    }

    /** A trim may free the surface's buffers, so the wrapper makes a new surface when next asked. */
    public void onTrimMemory(int level) {
        a.surfaceStale = true;
    }
}

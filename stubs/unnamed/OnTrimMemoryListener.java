// Stand-in for the memory-trim listener that a TextureSurfaceWrapper sets on its texture entry.
package unnamed;

public final class OnTrimMemoryListener {
    public final TextureSurfaceWrapper wrapper;

    public OnTrimMemoryListener(TextureSurfaceWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** A trim may free the surface's buffers, so the wrapper makes a new surface when next asked. */
    public void onTrimMemory(int level) {
        wrapper.surfaceStale = true;
    }
}

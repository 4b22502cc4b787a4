// Stand-in for a bundled library's entry owning a native handle.
package unnamed;

public final class ReleasableEntry {
    public final long handle;

    public ReleasableEntry(long handle) {
        this.handle = handle;
    }
}

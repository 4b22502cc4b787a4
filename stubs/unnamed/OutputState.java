// Stand-in for a bundled library's output state owning a native handle.
package unnamed;

public final class OutputState {
    public final long handle;

    public OutputState(long handle) {
        this.handle = handle;
    }
}

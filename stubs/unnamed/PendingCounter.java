// Stand-in for a bundled library's countdown of pending tasks: done at zero, failed below it, or cancelled.
package unnamed;

public final class PendingCounter {
    public final Object lock = new Object();
    public long remaining;
    public boolean cancelled;
    public boolean completed;
    public Exception failure;

    public PendingCounter(long remaining) {
        this.remaining = remaining;
    }

    public void complete() {
        synchronized (lock) {
            completed = true;
        }
    }
}

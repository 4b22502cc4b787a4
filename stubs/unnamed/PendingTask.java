// Stand-in for a command run before a latch is counted down.
package unnamed;

public interface PendingTask {
    void run();
}

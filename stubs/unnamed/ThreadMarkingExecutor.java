// Stand-in for an executor that marks the threads running its tasks.
package unnamed;

public class ThreadMarkingExecutor {
    /** TRUE on a thread while it runs one of this executor's tasks. */
    public final ThreadLocal<Boolean> runningOnThread = new ThreadLocal<>();
}

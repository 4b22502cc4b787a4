// Stand-in for a coroutine library's suspending await.
package unnamed;

public interface SuspendSource {
    Object await(long timeout, Object arg, SuspendFrame frame);
}

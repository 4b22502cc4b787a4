// Stand-in for a coroutine library's pending-call state.
package unnamed;

public class PendingState {
}

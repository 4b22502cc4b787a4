/*
 * Continuation frame that, when resumed, records the result value and calls the owner's await
 * again with itself, so the suspended call continues from this frame's saved label and state.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendFrame {
    public PendingState state;
    public final SuspendSource owner;
    public int label;
    public Object result;

    public SuspendingContinuation(SuspendSource source, SuspendFrame frame) {
        super(frame);
        this.owner = source;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Flags the call as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(0L, null, this);
    }
}

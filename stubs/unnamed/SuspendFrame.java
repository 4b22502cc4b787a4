// Stand-in for the Kotlin runtime's continuation frame of a suspending function.
package unnamed;

public abstract class SuspendFrame {
    public final SuspendFrame completion;

    public SuspendFrame(SuspendFrame completion) {
        this.completion = completion;
    }

    public abstract Object resume(Object obj);
}

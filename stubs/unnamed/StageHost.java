// Stand-in for a camera pipeline's stage host: the signal it raises.
package unnamed;

public final class StageHost {
    public final StageSignal callback = new StageSignal();
}

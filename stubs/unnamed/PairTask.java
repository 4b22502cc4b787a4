// Stand-in for a bundled library's merged two-operand tasks; kind 1 hands the recreation callbacks their token.
package unnamed;

public final class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((RecreationCallbacks) first).currentlyRecreatingToken = second;
    }
}

// Stand-in for compiled suspend lambdas merged under one class; kind 2 runs a worker's work.
package unnamed;

public final class SuspendBlock {
    public final Worker worker;
    public final Object continuation;
    public final int kind;

    public SuspendBlock(Worker worker, Object continuation, int kind) {
        this.worker = worker;
        this.continuation = continuation;
        this.kind = kind;
    }

    /**
     * This runs the worker's work whatever kind holds, so every kind acts as kind 2 here.
     */
    public Object invoke() {
        return worker.doWork();
    }
}

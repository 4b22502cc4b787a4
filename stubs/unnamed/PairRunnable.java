// Stand-in for a bundled library's merged two-operand runnables; kind 2 unregisters the recreation callbacks.
package unnamed;

import android.app.Application;

public final class PairRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
    }
}

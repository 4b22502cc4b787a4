// Stand-in for a camera pipeline's one-shot signal: waiters pass once it is signalled.
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class StageSignal {
    public final CountDownLatch latch = new CountDownLatch(1);

    public void signal() {
        latch.countDown();
    }
}

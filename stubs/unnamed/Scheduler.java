// Stand-in for a bundled library's task scheduler: queued tasks run when it is drained.
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Scheduler {
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public static void drain(Scheduler scheduler) {
        Runnable task;
        while ((task = scheduler.queue.poll()) != null) {
            task.run();
        }
    }
}

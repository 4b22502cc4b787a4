// Stand-in for a camera session's executor: the service Y, shut down under lock X.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class jy implements Executor {
    public final Object X = new Object();
    public final ExecutorService Y;

    public jy(ExecutorService service) {
        Y = service;
    }

    @Override
    public void execute(Runnable task) {
        Y.execute(task);
    }
}

// Stand-in for a camera session's executor: the service, shut down under lock X.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class SessionExecutor implements Executor {
    public final Object X = new Object();
    public final ExecutorService service;

    public SessionExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    public void execute(Runnable task) {
        service.execute(task);
    }
}

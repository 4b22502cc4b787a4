// Stand-in for a camera session owner: its session, executor and handler thread.
package unnamed;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class SessionOwner {
    public final CameraSession session;
    public final Executor executor;
    public final HandlerThread handlerThread;

    public SessionOwner(CameraSession session, Executor executor, HandlerThread thread) {
        this.session = session;
        this.executor = executor;
        handlerThread = thread;
    }
}

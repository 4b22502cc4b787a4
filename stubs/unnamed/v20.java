// Stand-in for a camera session owner: holder g, executor d and handler thread f.
package unnamed;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

public class v20 {
    public final oy g;
    public final Executor d;
    public final HandlerThread f;

    public v20(oy holder, Executor executor, HandlerThread thread) {
        g = holder;
        d = executor;
        f = thread;
    }
}

// Stand-in for the WebView plugin's pigeon instance manager: host instances by id, and the cleanup of collected ones.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class ReferenceTracker {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<TrackedReference, Long> referenceIds = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final HashMap<Long, TrackedReference> weakInstances = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable2 cleanupTask = new TaskRunnable2(this, 1);
    public final long cleanupDelay = 3000;
    public final RemovalListener listener;
    /** Set once the finalization listener stops: the cleanup then stops reposting. */
    public boolean stopped;

    public ReferenceTracker(RemovalListener listener) {
        this.listener = listener;
        handler.postDelayed(cleanupTask, cleanupDelay);
    }
}

// Stand-in for a camera session's state: released flag, request state, surfaces and the lazy resource.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class CameraSession {
    public final Object released = new AtomicBoolean();
    public final Object requestState = new RequestState();
    public Object surfaces;
    public Object lazyResource;
}

// Stand-in for a camera session's released-once value: lock c, released flag, its owner's resource.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class ResourceHolder {
    public final Object c = new Object();
    public boolean released;
    public final Owner owner;

    public ResourceHolder(CameraResource resource) {
        owner = new Owner(resource);
    }

    public static final class Owner {
        public final AtomicReference<Object> resource;

        public Owner(CameraResource resource) {
            this.resource = new AtomicReference<>(resource);
        }
    }
}

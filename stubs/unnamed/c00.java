// Stand-in for a camera session's released-once value: lock c, released d, its owner's resource a.e.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class c00 {
    public final Object c = new Object();
    public boolean d;
    public final Owner a;

    public c00(i00 resource) {
        a = new Owner(resource);
    }

    public static final class Owner {
        public final AtomicReference<Object> e;

        public Owner(i00 resource) {
            e = new AtomicReference<>(resource);
        }
    }
}

// Stand-in for camera-pipe's tracker of open cameras c: e completes once the last one leaves.
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public class v00 {
    public final Object a = new Object();
    public final Set<Camera> c = new HashSet<>();
    public Release e = new Release();
    public Object d;

    public static final class Release {
        public final CompletableFuture<Object> future = new CompletableFuture<>();

        public void a(Object value) {
            future.complete(value);
        }
    }
}

// Stand-in for a camera session's state: released flag j, state f, surfaces g and the lazy value a.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class oy {
    public final Object j = new AtomicBoolean();
    public final Object f = new yx();
    public Object g;
    public Object a;
}

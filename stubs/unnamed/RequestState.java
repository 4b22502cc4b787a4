// Stand-in for a camera session's request state: active f, under its lock: c, e and the queue d.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RequestState {
    public boolean f = true;
    public final Object lock = new Object();
    public Object c;
    public int e;
    public final List<Object> d = new ArrayList<>();
}

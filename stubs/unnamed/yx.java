// Stand-in for a camera session's request state: active f, under lock b: c, e and the queue d.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class yx {
    public boolean f = true;
    public final Object b = new Object();
    public Object c;
    public int e;
    public final List<Object> d = new ArrayList<>();
}

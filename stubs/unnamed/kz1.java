// Stand-in for a bundled library's collector: queued providers a until its result list b is set.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class kz1 {
    public final List<jw2> a = new ArrayList<>();
    public List<Object> b;
}

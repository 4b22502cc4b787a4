// Stand-in for a bundled library's listener registry: X hands each of its entries to a listener.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class nb0 {
    public static final int B0 = 0;
    public final Entries X = new Entries();

    public static void i(ql2 listener, nb0 owner, Object first, Object second) {
        listener.a(first, second);
    }

    public static final class Entries {
        public final Map<Object, Object> map = new LinkedHashMap<>();

        public void a(k02 action) {
            map.forEach(action::a);
        }
    }
}

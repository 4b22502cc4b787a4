// Stand-in for a bundled library's state holder: value f, dispatcher c and observer d.
package unnamed;

import java.util.function.Consumer;

public class ka {
    public Object f;
    public Object c;
    public Consumer<Object> d;
}

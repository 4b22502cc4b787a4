// Stand-in for a bundled library's state holder: value, dispatcher and observer.
package unnamed;

import java.util.function.Consumer;

public class StateHolder {
    public Object value;
    public Object dispatcher;
    public Consumer<Object> observer;
}

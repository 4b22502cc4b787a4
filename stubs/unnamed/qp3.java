// Stand-in for the Kotlin runtime's Lazy: a() tells whether getValue() has made the value.
package unnamed;

import java.util.function.Supplier;

public class qp3 {
    private final Supplier<Object> initializer;
    private Object value;
    private boolean initialized;

    public qp3(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public boolean a() {
        return initialized;
    }

    public Object getValue() {
        if (!initialized) {
            value = initializer.get();
            initialized = true;
        }
        return value;
    }
}

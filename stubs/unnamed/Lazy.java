// Stand-in for the Kotlin runtime's Lazy: isInitialized() tells whether getValue() has made the value.
package unnamed;

import java.util.function.Supplier;

public class Lazy {
    private final Supplier<Object> initializer;
    private Object value;
    private boolean initialized;

    public Lazy(Supplier<Object> initializer) {
        this.initializer = initializer;
    }

    public boolean isInitialized() {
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

// Stand-in for protobuf-lite's GeneratedMessageLite: the dynamic-method hook and the default-instance registry.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class mw4 {
    public static final ConcurrentHashMap<Class<?>, mw4> defaultInstances = new ConcurrentHashMap<>();

    /** Registers a message class's default instance. */
    public static void l(Class<?> type, mw4 instance) {
        defaultInstances.put(type, instance);
    }

    /** Runs a generated method by number (protobuf's MethodToInvoke ordinal plus one). */
    public abstract Object q(int method, mw4 arg);
}

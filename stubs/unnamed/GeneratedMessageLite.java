// Stand-in for protobuf-lite's GeneratedMessageLite: the dynamic-method hook and the default-instance registry.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite {
    public static final ConcurrentHashMap<Class<?>, GeneratedMessageLite> defaultInstances = new ConcurrentHashMap<>();

    /** Registers a message class's default instance. */
    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite instance) {
        defaultInstances.put(type, instance);
    }

    /** Runs a generated method by number (protobuf's MethodToInvoke ordinal plus one). */
    public abstract Object dynamicMethod(int method, GeneratedMessageLite arg);
}

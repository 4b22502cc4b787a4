// Stand-in for camera-pipe's metadata key factory: makes a key and registers it under its name.
package unnamed;

public final class MetadataKeys {
    private MetadataKeys() {
    }

    public static MetadataKey create(ClassReference type, String name) {
        MetadataKey key = new MetadataKey(type, name);
        MetadataKey.keysByName.put(name, key);
        return key;
    }
}

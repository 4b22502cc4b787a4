// Stand-in for CameraX camera-pipe's metadata key (a value type and a name) and its registry by name.
package unnamed;

import java.util.HashMap;

public final class MetadataKey {
    public static final HashMap keysByName = new HashMap();
    public final ClassReference type;
    public final String name;

    public MetadataKey(ClassReference type, String name) {
        this.type = type;
        this.name = name;
    }
}

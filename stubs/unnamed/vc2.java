// Stand-in for CameraX camera-pipe's metadata key (a value type and a name) and its registry by name.
package unnamed;

import java.util.HashMap;

public final class vc2 {
    public static final HashMap c = new HashMap();
    public final zz2 type;
    public final String name;

    public vc2(zz2 type, String name) {
        this.type = type;
        this.name = name;
    }
}

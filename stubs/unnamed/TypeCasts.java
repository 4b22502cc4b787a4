// Stand-in for the Kotlin runtime's TypeIntrinsics.asMutableMap.
package unnamed;

import java.util.Map;

public final class TypeCasts {
    private TypeCasts() {
    }

    public static Map asMutableMap(Object map) {
        // This is a plain cast, whereas Kotlin's TypeIntrinsics also throws ClassCastException for
        // a read-only Kotlin map.
        return (Map) map;
    }
}

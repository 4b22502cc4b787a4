// Stand-in for the Kotlin runtime's Intrinsics.areEqual.
package unnamed;

import java.util.Objects;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}

// Stand-in for the Kotlin runtime's listOf(vararg elements).
package unnamed;

import java.util.List;

public final class n90 {
    public static List c(Object[] elements) {
        return ArrayLists.of(elements);
    }
}

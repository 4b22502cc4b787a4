// Stand-in for the Kotlin runtime's array-to-list helpers (listOf / asList).
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayLists {
    private ArrayLists() {
    }

    public static <T> List<T> listOf(T[] elements) {
        // Kotlin's listOf returns emptyList() for an empty array; this wraps the array anyway.
        return Arrays.asList(elements);
    }

    public static <T> List<T> of(T[] elements) {
        return Arrays.asList(elements);
    }
}

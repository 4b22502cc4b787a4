// Stand-in for the Kotlin runtime's collectionSizeOrDefault(10).
package unnamed;

import java.util.Collection;

public final class CollectionCopies {
    private CollectionCopies() {
    }

    /**
     * Kotlin's collectionSizeOrDefault takes the fallback size as an argument; this stub always
     * falls back to 10.
     */
    public static int expectedSize(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}

// Stand-in for the Kotlin runtime's toSet (keeping order) and toList.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionOps {
    private CollectionOps() {
    }

    /**
     * Kotlin's toSet and toList return read-only empty or single-item results for zero or one
     * item; this stub always returns a new mutable LinkedHashSet or ArrayList.
     */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        Set<T> set = new LinkedHashSet<>();
        items.forEach(set::add);
        return set;
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }
}

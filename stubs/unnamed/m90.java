// Stand-in for the Kotlin runtime's single-element listOf(element).
package unnamed;

import java.util.List;

public final class m90 {
    public static List b(Object element) {
        return SingletonLists.of(element);
    }
}

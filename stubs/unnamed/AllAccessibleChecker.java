// Stand-in for Gson's access checker before Java 9: every member counts as accessible.
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AllAccessibleChecker extends AccessChecker {
    @Override
    public boolean canAccess(Object obj, AccessibleObject member) {
        return true;
    }
}

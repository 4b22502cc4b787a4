// Stand-in for Gson's access checker that calls AccessibleObject.canAccess reflectively.
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public final class ReflectiveAccessChecker extends AccessChecker {
    private final Method canAccess;

    public ReflectiveAccessChecker(Method canAccess) {
        this.canAccess = canAccess;
    }

    @Override
    public boolean canAccess(Object obj, AccessibleObject member) {
        try {
            return (Boolean) canAccess.invoke(member, obj);
        } catch (Exception e) {
            throw new RuntimeException("Failed invoking canAccess", e);
        }
    }
}

package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessChecker {

    public static final AccessChecker instance;

    public abstract boolean canAccess(Object obj, AccessibleObject member);
    static {
        // Uses AccessibleObject.canAccess through reflection where it can be found.
        AccessChecker checkerCompat;
        // The lookup is tried only when rv1.a is at least 9. Otherwise, or if the method is
        // missing, c03 is used, so instance is never null.
        if (rv1.a >= 9) {
            try {
                Class[] parameterTypes = {Object.class};
                Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", parameterTypes);
                checkerCompat = new b03(canAccessMethod);
            } catch (NoSuchMethodException e) {
                checkerCompat = null;
            }
        } else {
            checkerCompat = null;
        }
        instance = checkerCompat == null ? new c03() : checkerCompat;
    }
}

package unnamed;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessChecker {

    public static final AccessChecker instance;

    public abstract boolean canAccess(Object obj, AccessibleObject member);
    static {
        // Uses AccessibleObject.canAccess through reflection where it can be found.
        AccessChecker checkerCompat;
        // The lookup is tried only when the Java version is at least 9. Otherwise, or if the method
        // is missing, AllAccessibleChecker is used, so instance is never null.
        if (JavaVersion.getMajorJavaVersion() >= 9) {
            try {
                Class[] parameterTypes = {Object.class};
                Method canAccessMethod = AccessibleObject.class.getDeclaredMethod("canAccess", parameterTypes);
                checkerCompat = new ReflectiveAccessChecker(canAccessMethod);
            } catch (NoSuchMethodException e) {
                checkerCompat = null;
            }
        } else {
            checkerCompat = null;
        }
        instance = checkerCompat == null ? new AllAccessibleChecker() : checkerCompat;
    }
}

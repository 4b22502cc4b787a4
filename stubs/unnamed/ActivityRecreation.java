// Stand-in for AndroidX's ActivityRecreator: the main handler and the Activity/ActivityThread members it reaches by reflection.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class ActivityRecreation {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method performStopMethod = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method legacyPerformStopMethod = method("performStopActivity", IBinder.class, boolean.class);
    /** Looked up only on API 26 and 27, the levels that relaunch through it. */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private ActivityRecreation() {
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Queues at the front of the main queue the stop that the relaunch skips, when the paused activity is
     * still the one being recreated (same token and hash code).
     */
    static boolean queueOnStop(Object token, int hashCode, Activity activity) {
        try {
            if (tokenField.get(activity) != token || activity.hashCode() != hashCode) {
                return false;
            }
            Object mainThread = mainThreadField.get(activity);
            mainHandler.postAtFrontOfQueue(() -> {
                try {
                    if (performStopMethod != null) {
                        performStopMethod.invoke(mainThread, token, false, "AppCompat recreation");
                    } else {
                        legacyPerformStopMethod.invoke(mainThread, token, false);
                    }
                } catch (Throwable t) {
                    // An activity that throws from onStop() is not swallowed.
                    if (t.getClass() == RuntimeException.class && String.valueOf(t.getMessage()).startsWith("Unable to stop")) {
                        throw (RuntimeException) t;
                    }
                }
            });
            return true;
        } catch (Throwable t) {
            // AndroidX logs a failure to read the fields before returning false; this returns
            // false silently, and the posted stop also drops its other failures without a log.
            return false;
        }
    }
}

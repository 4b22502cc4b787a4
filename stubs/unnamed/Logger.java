// Stand-in for the bundled libraries' logging helper, handing on to android.util.Log.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void info(String message) {
        Log.i("Jalbenix", message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

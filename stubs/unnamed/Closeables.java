// Stand-in for the Kotlin runtime's closeFinally: closes, keeping the first failure.
package unnamed;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable error) {
            // A null cause is not checked here, so a failing close becomes NullPointerException;
            // Kotlin's closeFinally rethrows the close failure.
            cause.addSuppressed(error);
        }
    }
}

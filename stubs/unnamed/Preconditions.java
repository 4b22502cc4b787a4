// Stand-in for the Kotlin runtime's error(message).
package unnamed;

public final class Preconditions {
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}

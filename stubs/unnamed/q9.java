// Stand-in for the Kotlin runtime's error(message).
package unnamed;

public final class q9 {
    public static void m(String message) {
        throw new IllegalStateException(message);
    }
}

// Stand-in for the Kotlin runtime's string concatenation helper.
package unnamed;

public final class b11 {
    public static String l(String a, Object b, String c, String d) {
        return a + b + c + d;
    }
}

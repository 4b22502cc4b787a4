// Stand-in for Kotlin's Unit.
package unnamed;

public final class uy3 {
    public static final uy3 a = new uy3();

    private uy3() {
    }
}

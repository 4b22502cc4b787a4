// Stand-in for the bundled libraries' static utility class (the shrinker merged several into one).
package unnamed;

public final class Util {
    private Util() {
    }
}

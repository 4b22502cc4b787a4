// Stand-in for the media player's unreachable-branch helper.
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}

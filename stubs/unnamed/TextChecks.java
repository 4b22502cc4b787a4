// Stand-in for the Kotlin runtime's CharSequence.isBlank(), as UpdateManager calls it.
package unnamed;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return Strings.isBlank(text);
    }
}

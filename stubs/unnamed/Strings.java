// Stand-in for the Kotlin runtime's CharSequence.isBlank().
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        // This tests only Character.isWhitespace, so text made of no-break spaces is not blank
        // here, unlike Kotlin's isBlank.
        return text.chars().allMatch(Character::isWhitespace);
    }
}

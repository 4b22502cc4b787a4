// Stand-in for the bundled libraries' static utility class (the shrinker merged several into one).
package unnamed;

public final class Util {
    private Util() {
    }

    /** Joins the parts' string forms, "null" for a null part. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

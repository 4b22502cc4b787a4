/*
 * Compiles the expression once at construction, so an invalid one throws PatternSyntaxException
 * there rather than on first use.
 */
package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression (the app's Regex). */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(String regex) {
        pattern = Pattern.compile(regex);
    }
}

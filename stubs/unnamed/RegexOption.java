// Stand-in for the Kotlin runtime's RegexOption: the java.util.regex flag of each option.
package unnamed;

import java.util.regex.Pattern;

public enum RegexOption {
    IGNORE_CASE(Pattern.CASE_INSENSITIVE);

    private final int value;

    RegexOption(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

// Stand-in for Gson's JavaVersion: the running Java major version.
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class rv1 {
    public static final int a;

    static {
        Matcher m = Pattern.compile("^(?:1\\.)?(\\d+)").matcher(System.getProperty("java.specification.version", ""));
        a = m.find() ? Integer.parseInt(m.group(1)) : 6;
    }

    private rv1() {
    }
}

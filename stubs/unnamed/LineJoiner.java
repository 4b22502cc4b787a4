// Stand-in for the media player's string joiner (Guava Joiner); kind 2 joins the parts as they are.
package unnamed;

import java.util.List;

public final class LineJoiner {
    public final String separator;
    public final int kind;

    public LineJoiner(String separator, int kind) {
        this.separator = separator;
        this.kind = kind;
    }

    public String join(List<String> parts) {
        // A null part becomes "null" here; Guava's Joiner throws NullPointerException.
        return String.join(separator, parts);
    }
}

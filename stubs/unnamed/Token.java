// Stand-in for a bundled library's token type (plain): the checks and TaskRunnable2 only check it for null or ignore it.
package unnamed;

public class Token {
}

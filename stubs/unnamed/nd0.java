// Stand-in for a plugin's call handler holding its Flutter result Y.
package unnamed;

public class nd0 {
    public final ix0 Y;

    public nd0(ix0 result) {
        Y = result;
    }
}

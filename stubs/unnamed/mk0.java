// Stand-in for the media player's merged analytics event actions (plain): its kind.
package unnamed;

public class mk0 {
    public final int kind;

    public mk0(int kind) {
        this.kind = kind;
    }
}

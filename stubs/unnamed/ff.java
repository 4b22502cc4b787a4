// Stand-in for a bundled library's guarded source: a state to touch first, and the guard.
package unnamed;

public class ff {
    public final jf b;
    public final jf c;

    public ff(jf b, jf c) {
        this.b = b;
        this.c = c;
    }
}

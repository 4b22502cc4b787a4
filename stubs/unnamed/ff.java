// Stand-in for a bundled library's guarded source: a state to touch first, and the guard.
package unnamed;

public class ff {
    public final jf guard;
    public final jf state;

    public ff(jf guard, jf state) {
        this.guard = guard;
        this.state = state;
    }
}

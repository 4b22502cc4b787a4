// Stand-in for the Kotlin runtime's suspend lambda: its arity and the continuation it completes.
package unnamed;

public abstract class lp3 implements ue0 {
    public final int arity;
    public final ue0 completion;

    public lp3(int arity, ue0 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** Creates a copy bound to the given continuation. */
    public abstract ue0 g(ue0 completion, Object value);

    /** Runs the body with the value it resumed with. */
    public abstract Object k(Object result);
}

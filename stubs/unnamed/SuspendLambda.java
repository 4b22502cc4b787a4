// Stand-in for the Kotlin runtime's suspend lambda: its arity and the continuation it completes.
package unnamed;

public abstract class SuspendLambda implements Continuation {
    public final int arity;
    public final Continuation completion;

    public SuspendLambda(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** Creates a copy bound to the given continuation. */
    public abstract Continuation create(Continuation completion, Object value);

    /** Runs the body with the value it resumed with. */
    public abstract Object invokeSuspend(Object result);
}

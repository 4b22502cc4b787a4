// Stand-in for a bundled library's merged runnables; kind 1 tells the state's observer its new value.
package unnamed;

public final class wn implements Runnable {
    public final StateHolder state;
    public final Object value;
    public final int kind;

    public wn(StateHolder state, Object value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (state.observer != null) {
            state.observer.accept(value);
        }
    }
}

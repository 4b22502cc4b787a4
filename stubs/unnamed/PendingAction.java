// Stand-in for a bundled library's holder of an action to run once.
package unnamed;

public final class PendingAction {
    public Runnable action;

    public PendingAction(Runnable action) {
        this.action = action;
    }
}

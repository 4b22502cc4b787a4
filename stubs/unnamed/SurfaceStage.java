// Stand-in for a camera pipeline's surface stage: once closing, update() closes it, running its close action once.
package unnamed;

public final class SurfaceStage {
    public final Runnable onClose;
    public boolean closing;
    private boolean closed;

    public SurfaceStage(Runnable onClose) {
        this.onClose = onClose;
    }

    public void update() {
        if (closing && !closed) {
            closed = true;
            onClose.run();
        }
    }
}

// Stand-in for CameraX's take-picture request with its callback: whether it was aborted or its capture started.
package unnamed;

public final class CaptureTracker {
    public final CaptureCallback callback;
    public boolean aborted;
    public boolean captureStarted;

    public CaptureTracker(CaptureCallback callback) {
        this.callback = callback;
    }
}

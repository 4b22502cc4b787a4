// Stand-in for CameraX's take-picture callback, as far as its callers use it.
package unnamed;

public interface CaptureCallback {
    void notifyStarted();

    void notifyInProgress();
}

// Stand-in for the WebRTC plugin's frame snapshot callback, as far as its callers use it.
package unnamed;

public interface SnapshotCallback {
    void onError(Exception error);
}

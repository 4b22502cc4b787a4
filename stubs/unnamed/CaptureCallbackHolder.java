// Stand-in for CameraX's capture callback, which holds the processing request in flight.
package unnamed;

public final class CaptureCallbackHolder {
    public final ValueHolder requestHolder;

    public CaptureCallbackHolder(ValueHolder requestHolder) {
        this.requestHolder = requestHolder;
    }
}

// Stand-in for CameraX's ProcessingRequest: its id and the tracker of its take-picture request.
package unnamed;

public final class ProcessingRequest {
    public final int requestId;
    public final CaptureTracker tracker;

    public ProcessingRequest(int requestId, CaptureTracker tracker) {
        this.requestId = requestId;
        this.tracker = tracker;
    }
}

// Stand-in for CameraX's forwarding camera info: passes every query to its base.
package unnamed;

public class ForwardingCameraInfoSource implements CameraInfoSource {
    protected final CameraInfoSource base;

    public ForwardingCameraInfoSource(CameraInfoSource base) {
        this.base = base;
    }

    public boolean hasFlash() {
        return base.hasFlash();
    }

    public ObservableValue getZoomData() {
        return base.getZoomData();
    }

    public ObservableValue getTorchData() {
        return base.getTorchData();
    }

    public boolean supportsZsl() {
        return base.supportsZsl();
    }

    public boolean supportsPrivateReprocessing() {
        return base.supportsPrivateReprocessing();
    }

    public CameraInfoSource getImplementation() {
        return base.getImplementation();
    }
}

// Stand-in for CameraX's internal camera info.
package unnamed;

public interface CameraInfoSource {
    boolean hasFlash();

    ObservableValue getZoomData();

    ObservableValue getTorchData();

    boolean supportsZsl();

    boolean supportsPrivateReprocessing();

    CameraInfoSource getImplementation();
}

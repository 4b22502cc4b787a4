// Stand-in for CameraX's capture callback wrapper around the framework callback a.
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public class i20 {
    public final CameraCaptureSession.CaptureCallback a;

    public i20(CameraCaptureSession.CaptureCallback callback) {
        a = callback;
    }
}

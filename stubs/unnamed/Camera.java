// Stand-in for CameraX's camera: its control getCameraControl().
package unnamed;

public class Camera {
    public final CameraControl control = new CameraControl();

    public CameraControl getCameraControl() {
        return control;
    }
}

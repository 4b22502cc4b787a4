// Stand-in for CameraX's capture request (plain).
package unnamed;

public class CaptureConfig {
}

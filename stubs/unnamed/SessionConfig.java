// Stand-in for CameraX's session config (plain).
package unnamed;

public class SessionConfig {
}

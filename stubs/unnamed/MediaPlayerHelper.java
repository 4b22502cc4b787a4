// Stand-in for the media player's merged helper: a pending value handed to a provider, and the spherical view check.
package unnamed;

public class MediaPlayerHelper {
    /** Fails a message whose payload is of a type not in this build (the spherical surface view). */
    public static void rejectSphericalSurfaceView() {
        throw new ClassCastException("Spherical surface view is not supported");
    }
}

package unnamed;

import java.util.HashMap;

/**
 * Keys are built once at class load, each pairing a value type with its name string.
 */
public abstract class CameraCaptureKeys {

    public static final vc2 extensionModeKey;

    public static final vc2 captureRequestTagKey;

    public static final vc2 ignore3ARequiredKey;

    static {
        HashMap keyRegistry = vc2.c;
        extensionModeKey = kh5.a(zz2.a(Integer.class), "androidx.camera.camera2.pipe.extensionMode");
        captureRequestTagKey = kh5.a(zz2.a(Object.class), "androidx.camera.camera2.pipe.captureRequestTag");
        ignore3ARequiredKey = kh5.a(zz2.a(Boolean.class), "androidx.camera.camera2.pipe.ignore3ARequiredParameters");
    }

}

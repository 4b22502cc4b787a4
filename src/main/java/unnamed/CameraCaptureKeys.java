/*
 * Defines three metadata keys, built once in the static initializer, each pairing the class of its
 * value (Integer, Object or Boolean) with a fixed string name.
 */
package unnamed;

public abstract class CameraCaptureKeys {

    public static final MetadataKey extensionModeKey;

    public static final MetadataKey captureRequestTagKey;

    public static final MetadataKey ignore3ARequiredKey;

    static {
        extensionModeKey = MetadataKeys.create(ClassReference.of(Integer.class), "androidx.camera.camera2.pipe.extensionMode");
        captureRequestTagKey = MetadataKeys.create(ClassReference.of(Object.class), "androidx.camera.camera2.pipe.captureRequestTag");
        ignore3ARequiredKey = MetadataKeys.create(ClassReference.of(Boolean.class), "androidx.camera.camera2.pipe.ignore3ARequiredParameters");
    }

}

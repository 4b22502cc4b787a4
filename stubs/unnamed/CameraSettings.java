// Stand-in for CameraX's camera config: options by key and a session processor.
package unnamed;

import java.util.HashMap;

public class CameraSettings {
    public static final String ZSL_DISABLED = "camerax.core.camera.isZslDisabled";
    public static final String POSTVIEW_SUPPORTED = "camerax.core.camera.isPostviewSupported";
    public final HashMap<String, Object> options = new HashMap<>();
    public Object processor;

    public Object getProcessor() {
        return processor;
    }

    public Object retrieveOption(String key, Object defaultValue) {
        return options.getOrDefault(key, defaultValue);
    }
}

// Stand-in for AndroidX ViewCompat's accessibility view property.
package unnamed;

import android.view.View;

public abstract class AccessibilityProperty {
    public final int key;
    public final Class valueType;
    public final int minSdk;
    public final int changeType;

    public AccessibilityProperty(int key, Class valueType, int minSdk, int changeType) {
        this.key = key;
        this.valueType = valueType;
        this.minSdk = minSdk;
        this.changeType = changeType;
    }

    /**
     * Abstract here, without ViewCompat's minSdk check and view-tag fallback.
     */
    public abstract Object get(View view);

    public abstract void set(View view, Object value);

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);
}

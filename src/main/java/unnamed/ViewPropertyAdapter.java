/*
 * Adapts three accessibility properties of a View to get, set and change-check calls, with
 * propertyId choosing which: 0 is screen-reader focusable, 1 is pane title, and any other value is
 * accessibility heading. The other constructor arguments pass unchanged to the superclass.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAdapter extends AccessibilityProperty {

    public final int propertyId;

    public ViewPropertyAdapter(int key, Class valueType, int minSdk, int changeType, int propertyId) {
        super(key, valueType, minSdk, changeType);
        this.propertyId = propertyId;
    }

    @Override
    public final Object get(View view) {
        switch (this.propertyId) {
            case 0:
                return ViewAccessibility.isScreenReaderFocusable(view);
            case 1:
                return ViewAccessibility.getPaneTitle(view);
            default:
                return ViewAccessibility.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void set(View view, Object obj) {
        // Casts obj to the property's type, so a value of the wrong type throws
        // ClassCastException, while null passes the cast.
        switch (this.propertyId) {
            case 0:
                ViewAccessibility.setScreenReaderFocusable(view, (Boolean) obj);
                return;
            case 1:
                ViewAccessibility.setPaneTitle(view, (CharSequence) obj);
                return;
            default:
                ViewAccessibility.setAccessibilityHeading(view, (Boolean) obj);
                return;
        }
    }

    /**
     * Decides whether a new value differs from the old one. For the two Boolean properties null
     * counts as false, so null to FALSE gives false and null to TRUE gives true; the pane title is
     * compared by text content with TextUtils.equals, which also accepts nulls.
     */
    @Override
    public final boolean shouldUpdate(Object oldValue, Object newValue) {
        boolean booleanValue;
        boolean booleanValue2;
        switch (this.propertyId) {
            case 0:
                Boolean bool = (Boolean) oldValue;
                Boolean bool2 = (Boolean) newValue;
                if (bool == null || !bool.booleanValue()) {
                    booleanValue = false;
                } else {
                    booleanValue = true;
                }
                if (bool2 == null || !bool2.booleanValue()) {
                    booleanValue2 = false;
                } else {
                    booleanValue2 = true;
                }
                if (booleanValue != booleanValue2) {
                    return true;
                }
                return false;
            case 1:
                return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
            default:
                Boolean bool3 = (Boolean) oldValue;
                Boolean bool4 = (Boolean) newValue;
                boolean oldFlag = true;
                if (bool3 == null || !bool3.booleanValue()) {
                    oldFlag = false;
                }
                if (oldFlag != (bool4 != null && bool4.booleanValue())) {
                    return true;
                }
                return false;
        }
    }
}

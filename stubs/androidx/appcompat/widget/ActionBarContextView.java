// Stand-in for AppCompat's action mode bar: a plain view with its visibility animation.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class ActionBarContextView extends View {
    /** The running visibility animation. */
    public Object visibilityAnim;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public static void showView(ActionBarContextView view) {
        view.setVisibility(VISIBLE);
    }

    public static void setViewVisibility(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}

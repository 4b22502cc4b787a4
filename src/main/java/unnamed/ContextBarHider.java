/*
 * Animation callbacks for an ActionBarContextView. suppress() makes a later hide() do nothing, and
 * unsuppress() shows the view again and clears that flag. When not suppressed, hide() drops the
 * bar's visibility animation and applies finalVisibility.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ContextBarHider implements AnimationCallbacks {
    public Object contextBar;
    public int finalVisibility;
    public boolean suppressed;

    @Override
    public final void suppress() {
        suppressed = true;
    }

    @Override
    public final void unsuppress() {
        ActionBarContextView.showView((ActionBarContextView) contextBar);
        suppressed = false;
    }

    @Override
    public final void hide() {
        if (suppressed) {
            return;
        }
        ActionBarContextView contextBar = (ActionBarContextView) this.contextBar;
        contextBar.visibilityAnim = null;
        ActionBarContextView.setViewVisibility(contextBar, finalVisibility);
    }
}

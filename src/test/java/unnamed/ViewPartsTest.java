/*
 * Tests a context bar hider, RTL-aware horizontal insets and accessibility property adapters on
 * real Robolectric views. The adapters are shared fields; each test reads or changes only the
 * views it creates, so no view state carries between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.widget.ActionBarContextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPartsTest {
    /**
     * Two Boolean adapters and one CharSequence adapter; the last test shows the first drives
     * screen-reader focus and the third the accessibility heading.
     */
    private final ViewPropertyAdapter focusable = new ViewPropertyAdapter(1, Boolean.class, 28, 0, 0);
    private final ViewPropertyAdapter pane = new ViewPropertyAdapter(2, CharSequence.class, 28, 8, 1);
    private final ViewPropertyAdapter heading = new ViewPropertyAdapter(3, Boolean.class, 28, 0, 2);

    @Test
    public void hidesTheBarUnlessSuppressed() {
        ActionBarContextView bar = new ActionBarContextView(RuntimeEnvironment.getApplication());
        bar.setVisibility(View.INVISIBLE);
        bar.visibilityAnim = new Object();
        ContextBarHider hider = new ContextBarHider();
        hider.contextBar = bar;
        hider.finalVisibility = View.GONE;
        // While suppressed, hide leaves the bar's visibility and animation alone; unsuppress makes
        // it visible, and a later hide applies finalVisibility and clears the animation.
        hider.suppress();
        hider.hide();
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertNotNull(bar.visibilityAnim);
        hider.unsuppress();
        assertEquals(View.VISIBLE, bar.getVisibility());
        hider.hide();
        assertEquals(View.GONE, bar.getVisibility());
        assertNull(bar.visibilityAnim);
    }

    @Test
    public void rtlSwapsSidesAndMinValueLeavesOne() {
        HorizontalInsets insets = new HorizontalInsets();
        insets.rtl = true;
        // In RTL the first value goes to the right and the second to the left: (4, 8) gives right
        // 4 and left 8.
        insets.setHorizontal(4, 8);
        // Integer.MIN_VALUE leaves that side unchanged, so right stays 4 while left becomes 2, and
        // rawLeft still keeps the first value as passed.
        insets.setHorizontal(Integer.MIN_VALUE, 2);
        assertEquals(2, insets.left);
        assertEquals(4, insets.right);
        assertEquals(Integer.MIN_VALUE, insets.rawLeft);
        insets.rtl = false;
        // In LTR, 1 goes to the left and Integer.MIN_VALUE keeps the right at 4.
        insets.setHorizontal(1, Integer.MIN_VALUE);
        assertEquals(1, insets.left);
        assertEquals(4, insets.right);
    }

    @Test
    public void setsAccessibilityPropertiesOnAView() {
        View view = new View(RuntimeEnvironment.getApplication());
        focusable.set(view, true);
        assertEquals(true, focusable.get(view));
        assertEquals(false, heading.get(view));
        heading.set(view, true);
        assertEquals(true, heading.get(view));
        pane.set(view, "Pane");
        assertEquals("Pane", pane.get(view));
        assertTrue(view.isScreenReaderFocusable() && view.isAccessibilityHeading());
    }

    @Test
    public void updatesOnlyOnARealChange() {
        // A null Boolean counts as false, so null to false is no change; text is compared by
        // content, so "a" and a StringBuilder holding "a" match, while null to "" is a change.
        assertFalse(focusable.shouldUpdate(null, false));
        assertTrue(focusable.shouldUpdate(null, true));
        assertFalse(heading.shouldUpdate(false, null));
        assertTrue(heading.shouldUpdate(true, false));
        assertTrue(pane.shouldUpdate(null, ""));
        assertFalse(pane.shouldUpdate("a", new StringBuilder("a")));
    }
}

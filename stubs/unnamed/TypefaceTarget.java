// Stand-in for a font-loading callback that receives the loaded typeface.
package unnamed;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void apply(Typeface typeface);
}

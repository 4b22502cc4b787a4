// Stand-in for CameraX's cache-analyzing image proxy: holds its analyzer weakly.
package unnamed;

import java.lang.ref.WeakReference;

public final class kp1 implements sb1 {
    public final WeakReference m0;

    public kp1(lp1 owner) {
        m0 = new WeakReference(owner);
    }
}

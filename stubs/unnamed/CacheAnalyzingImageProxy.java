// Stand-in for CameraX's cache-analyzing image proxy: holds its analyzer weakly.
package unnamed;

import java.lang.ref.WeakReference;

public final class CacheAnalyzingImageProxy implements ImageProxy {
    public final WeakReference analyzerRef;

    public CacheAnalyzingImageProxy(NonBlockingAnalyzer owner) {
        analyzerRef = new WeakReference(owner);
    }
}

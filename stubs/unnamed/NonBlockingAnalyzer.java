// Stand-in for CameraX's non-blocking image analyzer: analyzes its cached image on its executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class NonBlockingAnalyzer {
    public final Executor executor;
    public final Consumer<ImageProxy> analyzer;
    public ImageProxy cached;

    public NonBlockingAnalyzer(Executor executor, Consumer<ImageProxy> analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Hands the cached image, if any, to the analyzer. */
    public final void analyzeCachedImage() {
        // Calls the analyzer right here, while CameraX runs it on its executor.
        ImageProxy image = cached;
        cached = null;
        if (image != null) {
            analyzer.accept(image);
        }
    }
}

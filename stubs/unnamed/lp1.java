// Stand-in for CameraX's non-blocking image analyzer: analyzes its cached image on its executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class lp1 {
    public final Executor D0;
    public final Consumer<sb1> analyzer;
    public sb1 cached;

    public lp1(Executor executor, Consumer<sb1> analyzer) {
        D0 = executor;
        this.analyzer = analyzer;
    }

    /** Hands the cached image, if any, to the analyzer. */
    public final void a() {
        sb1 image = cached;
        cached = null;
        if (image != null) {
            analyzer.accept(image);
        }
    }
}

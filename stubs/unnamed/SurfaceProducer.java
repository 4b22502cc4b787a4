// Stand-in for the Flutter texture registry's surface producer.
package unnamed;

import android.view.Surface;

public interface SurfaceProducer {
    void setSize(int width, int height);

    int getHeight();

    long getId();

    Surface getSurface();

    int getWidth();

    void release();
}

// Stand-in for the Flutter texture registry's SurfaceTexture entry: its id, its texture and its memory-trim listener.
package unnamed;

import android.graphics.SurfaceTexture;

public final class t91 {
    public static final class Texture {
        private final SurfaceTexture texture;

        public Texture(SurfaceTexture texture) {
            this.texture = texture;
        }

        public SurfaceTexture surfaceTexture() {
            return texture;
        }
    }

    public final long a;
    public final Texture b;
    public ip3 d;

    public t91(long id, SurfaceTexture texture) {
        a = id;
        b = new Texture(texture);
    }

    /** The renderer's memory-trim call, handed on to the listener. */
    public void onTrimMemory(int level) {
        if (d != null) {
            d.onTrimMemory(level);
        }
    }
}

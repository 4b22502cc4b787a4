// Stand-in for the Flutter texture registry's SurfaceTexture entry: its id, its texture and its memory-trim listener.
package unnamed;

import android.graphics.SurfaceTexture;

public final class SurfaceTextureEntry {
    public static final class Texture {
        private final SurfaceTexture texture;

        public Texture(SurfaceTexture texture) {
            this.texture = texture;
        }

        public SurfaceTexture surfaceTexture() {
            return texture;
        }
    }

    public final long id;
    public final Texture texture;
    public OnTrimMemoryListener trimMemoryListener;

    public SurfaceTextureEntry(long id, SurfaceTexture texture) {
        this.id = id;
        this.texture = new Texture(texture);
    }

    /** The renderer's memory-trim call, handed on to the listener. */
    public void onTrimMemory(int level) {
        if (trimMemoryListener != null) {
            trimMemoryListener.onTrimMemory(level);
        }
    }
}

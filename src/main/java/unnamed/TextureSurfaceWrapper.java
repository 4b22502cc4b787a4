/*
 * Exposes a texture entry's SurfaceTexture as a Surface that is built only when first needed.
 * setSize stores the dimensions and passes them to the texture's buffer. getSurface creates the
 * Surface on first use or after it has been marked stale. release drops the texture and frees the
 * Surface, after which getSurface returns null.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class TextureSurfaceWrapper implements SurfaceProducer {
    public final SurfaceTextureEntry player;
    public SurfaceTexture texture;
    public Surface surface;
    public int width = 0;
    public int height = 0;
    public boolean surfaceStale = false;

    public TextureSurfaceWrapper(SurfaceTextureEntry player) {
        this.player = player;
        this.texture = player.texture.surfaceTexture();
        player.trimMemoryListener = new OnTrimMemoryListener(this);
    }

    @Override
    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // After release the texture is null, so the sizes are only stored, and getWidth and
        // getHeight still report them.
        if (this.texture != null) {
            this.texture.setDefaultBufferSize(width, height);
        }
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final long getId() {
        return this.player.id;
    }

    @Override
    public final Surface getSurface() {
        // Callers must handle null here, for example after release has run or once the texture
        // itself has been released.
        if (this.texture == null || this.texture.isReleased()) {
            return null;
        }
        // Check if the surface is null OR if the surface has been flagged as stale.
        if (this.surface == null || this.surfaceStale) {
            // Release the old surface, create a fresh one and clear the stale flag.
            if (this.surface != null) {
                this.surface.release();
                this.surface = null;
            }
            this.surface = new Surface(this.texture);
            this.surfaceStale = false;
        }

        return this.surface;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final void release() {
        this.texture = null;
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
    }
}

// Stand-in for the media player's video frame-metadata listener.
package unnamed;

import android.media.MediaFormat;

public interface i34 {
    void b(long presentationTimeUs, long releaseTimeNs, nb1 format, MediaFormat mediaFormat);
}

// Stand-in for the media player's RTSP keep-alive: an OPTIONS request every interval.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Unlike ExoPlayer's monitor, this stub has no start() or close().
 */
public final class KeepAliveMonitor implements Runnable {
    public final RtspClient client;
    public final long intervalMs;
    public final Handler handler = new Handler(Looper.myLooper());
    public boolean isStarted;

    public KeepAliveMonitor(RtspClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        client.messageChannel.request(4, client.uri);
        handler.postDelayed(this, intervalMs);
    }
}

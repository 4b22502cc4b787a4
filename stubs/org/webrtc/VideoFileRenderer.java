// Stand-in for WebRTC's VideoFileRenderer (plain: keeps the frames it renders).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class VideoFileRenderer {
    public final List<VideoFrame> renderedFrames = new ArrayList<>();
    public boolean released;

    /** Renders a frame on the render thread. */
    public static void a(VideoFileRenderer renderer, VideoFrame frame) {
        // WebRTC's renderer converts the frame and writes it to its output file; this only keeps
        // it in memory.
        renderer.renderedFrames.add(frame);
    }

    /** Releases on the render thread, then counts the latch down. */
    public static void c(VideoFileRenderer renderer, CountDownLatch latch) {
        renderer.released = true;
        latch.countDown();
    }
}

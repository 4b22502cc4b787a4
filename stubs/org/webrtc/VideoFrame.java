// Stand-in for WebRTC's video frame.
package org.webrtc;

public class VideoFrame {
    public final long timestampNs;

    /**
     * WebRTC's frame also carries a pixel buffer and rotation; this holds only the timestamp.
     */
    public VideoFrame(long timestampNs) {
        this.timestampNs = timestampNs;
    }
}

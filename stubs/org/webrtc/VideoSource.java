// Stand-in for WebRTC's VideoSource (plain: keeps the frames captured into it).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoSource {
    public final List<VideoFrame> capturedFrames = new ArrayList<>();

    /** A frame from the video processor goes to the native source. */
    public static void c(VideoSource source, VideoFrame frame) {
        // Kept in a list here, where WebRTC passes the frame on to the native track source.
        source.capturedFrames.add(frame);
    }
}

// Stand-in for WebRTC's EglRenderer (plain): its release callback h().
package org.webrtc;

public class EglRenderer {
    public boolean released;

    public static void h(EglRenderer renderer) {
        renderer.released = true;
    }
}

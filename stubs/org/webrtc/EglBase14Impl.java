// Stand-in for WebRTC's EGL 1.4 base (plain): its connection and the connection's release callback a().
package org.webrtc;

public class EglBase14Impl {
    public static class EglConnection {
        public boolean released;

        public static void a(EglConnection connection) {
            connection.released = true;
        }
    }
}

// Stand-in for WebRTC's EGL 1.0 base (plain): its connection and the connection's release callback b().
package org.webrtc;

public class EglBase10Impl {
    public static class EglConnection {
        public boolean released;

        public static void b(EglConnection connection) {
            connection.released = true;
        }
    }
}

// Stand-in for the media player's RTSP session info listener.
package unnamed;

public interface SessionErrorListener {
    void onSessionDescribed(SessionDescription description);

    void onSessionError(String message, Throwable cause);
}

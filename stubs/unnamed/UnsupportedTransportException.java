// Stand-in for the media player's RTSP exception for a refused UDP transport.
package unnamed;

public final class UnsupportedTransportException extends RtspPlaybackException {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}

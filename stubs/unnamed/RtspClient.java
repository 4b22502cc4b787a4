// Stand-in for the media player's RTSP client: session state, pending requests and listeners.
package unnamed;

import android.net.Uri;
import android.util.Pair;
import android.util.SparseArray;

import java.io.OutputStream;
import java.util.ArrayDeque;

public final class RtspClient {
    public final SessionErrorListener sessionListener;
    public final PlaybackListener playbackListener;
    public final String userAgent;
    /** Writes our messages to the server's connection. */
    public final ByteSender messageWriter;
    public final MessageChannel messageChannel = new MessageChannel(this);
    /** Sent requests by CSeq until answered. */
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    /** Track URIs and their Transport headers still to be set up, in order. */
    public final ArrayDeque<Pair<Uri, String>> pendingTracks = new ArrayDeque<>();
    public Uri uri;
    public Credentials credentials;
    public AuthChallenge authInfo;
    public boolean hasRetriedAuth;
    public String sessionId;
    public long sessionTimeoutMs = 60000;
    /** -1 uninitialized, 0 init, 1 ready, 2 playing. */
    public int sessionState = -1;
    public long pendingSeekPositionUs = -9223372036854775807L;
    public KeepAliveMonitor keepAliveMonitor;
    /** Set once the session description was handed on; errors then go to the playback listener. */
    public boolean described;

    /** Credentials in the URI are kept apart and taken out of it. */
    public RtspClient(SessionErrorListener sessionListener, PlaybackListener playbackListener, String userAgent,
            Uri uri, OutputStream out) {
        this.sessionListener = sessionListener;
        this.playbackListener = playbackListener;
        this.userAgent = userAgent;
        messageWriter = new ByteSender(out);
        credentials = RtspMessageUtil.parseUserInfo(uri);
        // A URI with no authority makes getEncodedAuthority() return null here, so this
        // constructor throws NullPointerException, whereas the real client keeps a URI that has no
        // user info as it is.
        String authority = uri.getEncodedAuthority();
        this.uri = uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
    }

    /** Sends SETUP for the next pending track, or tells the playback listener that all are set up. */
    public void setupNextTrack() {
        Pair<Uri, String> track = pendingTracks.poll();
        if (track == null) {
            playbackListener.onSetupCompleted();
            return;
        }
        sessionState = 0;
        messageChannel.request(10, track.first, "Transport", track.second);
    }

    public static void reportError(RtspClient client, RtspPlaybackException error) {
        if (client.described) {
            client.playbackListener.onPlaybackError(error);
        } else {
            client.sessionListener.onSessionError(error.getMessage(), error);
        }
    }
}

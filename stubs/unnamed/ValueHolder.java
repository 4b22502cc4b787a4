// Stand-in for the bundled libraries' value holder (the media player's RTSP listener and DESCRIBE response).
package unnamed;

/**
 * Kind 6 (DESCRIBE response): value is its RtspHeaders, extra its SessionDescription. As the RTSP
 * message listener, value is the RtspClient.
 */
public class ValueHolder {
    public final int kind;
    public Object value;
    public final Object extra;

    public ValueHolder(Object value) {
        this(0, value, null);
    }

    public ValueHolder(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    /** Hands a DESCRIBE response's session description to the session listener. */
    public void onDescribeResponse(ValueHolder response) {
        RtspClient client = (RtspClient) value;
        client.described = true;
        // The description is passed on unparsed, whereas the media player's RTSP client builds the
        // session timing and track list from it and reports a failure when no track can play.
        client.sessionListener.onSessionDescribed((SessionDescription) response.extra);
    }

    /** Playing goes back to ready; a pending seek plays again from there. */
    public void onPauseResponse() {
        RtspClient client = (RtspClient) value;
        Checks.checkState(client.sessionState == 2);
        client.sessionState = 1;
        if (client.pendingSeekPositionUs != -9223372036854775807L) {
            client.messageChannel.request(6, client.uri, "Range", TimingRange.format(client.pendingSeekPositionUs / 1000));
        }
    }
}

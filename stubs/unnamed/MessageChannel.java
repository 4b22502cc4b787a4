// Stand-in for the media player's RTSP message sender and response, merged with Flutter's BasicMessageChannel.
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class MessageChannel {
    private static final List<String> COMMON_HEADERS = Arrays.asList("CSeq", "User-Agent", "Session", "Authorization");
    /** RTSP sender: the next CSeq. RTSP response: the status code. */
    public int sequence;
    /** RTSP response: its RtspHeaders. */
    public Object headers;
    /** RTSP sender: its RtspClient. RTSP response: the body. */
    public Object attachment;
    private RtspRequest lastRequest;

    public MessageChannel(RtspClient client) {
        attachment = client;
    }

    public MessageChannel(int status, RtspHeaders headers, String body) {
        sequence = status;
        this.headers = headers;
        attachment = body;
    }

    /** A request with the next CSeq, our user agent, the session id, and Authorization once challenged. */
    public RtspRequest buildRequest(int method, String sessionId, HeaderMap<String, String> extra, Uri uri) {
        RtspClient client = (RtspClient) attachment;
        RtspHeadersBuilder b = new RtspHeadersBuilder(client.userAgent, sessionId, sequence++);
        if (client.authInfo != null) {
            b.add("Authorization", client.authInfo.authorization(client.credentials, uri, method));
        }
        b.addAll(extra);
        return new RtspRequest(uri, method, new RtspHeaders(b), "");
    }

    /** Records the request as pending under its CSeq and writes it. */
    public void send(RtspRequest request) {
        RtspClient client = (RtspClient) attachment;
        client.pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
        ArrayList<String> lines = new ArrayList<>();
        lines.add(RtspMessageUtil.toMethodString(request.method) + " " + request.uri + " RTSP/1.0");
        HeaderMultimap h = request.headers.multimap;
        for (String name : h.map.keySet()) {
            for (String value : h.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        client.messageWriter.send(lines);
        lastRequest = request;
    }

    /** Sends the last request again with a new CSeq and fresh common headers. */
    public void resendLastRequest() {
        LinkedHashMap<String, String> extra = new LinkedHashMap<>();
        HeaderMultimap h = lastRequest.headers.multimap;
        for (String name : h.map.keySet()) {
            if (!COMMON_HEADERS.contains(name)) {
                FixedList<String> values = h.get(name);
                extra.put(name, values.get(values.size() - 1));
            }
        }
        send(buildRequest(lastRequest.method, ((RtspClient) attachment).sessionId, new HeaderMap<>(extra),
                lastRequest.uri));
    }

    /** Sends method to uri in our session, with the given alternating header names and values. */
    public void request(int method, Uri uri, Object... headers) {
        send(buildRequest(method, ((RtspClient) attachment).sessionId,
                HeaderMap.create(headers.length / 2, headers, null), uri));
    }

    private BinaryMessenger messenger;
    private String name;
    private ApiCodec codec;

    /** A pigeon channel on the Flutter messenger; the task queue is not used. */
    public MessageChannel(BinaryMessenger messenger, String name, ApiCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sends message to the Dart side on this channel; Dart's answer goes to reply. */
    public void send(Object message, MethodResult reply) {
        // The message reaches the messenger as it is and the codec is never used. Flutter's
        // BasicMessageChannel encodes the message with its codec before sending and decodes the
        // reply with it.
        messenger.send(name, message, reply);
    }
}

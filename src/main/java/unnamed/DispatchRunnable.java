/*
 * Runs one of many deferred actions picked by the integer kind, casting first and second to
 * whatever types that action needs. The actions cover stream error reporting, typeface delivery,
 * RTSP message handling, byte writing, player event forwarding, latch and thread-marking wrappers,
 * and wake-lock release. Kind 2 is the largest path: it takes an RTSP message as a list of lines.
 * A response advances the client's session for the request it answers, and a request from the
 * server gets a 405 reply. Kind 17 starts a thread that runs kind 18, which has no case of its own
 * and so falls into the default wake-lock release branch.
 */
package unnamed;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.PowerManager;
import android.util.SparseArray;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 17 have their own case, and any other value takes
     * the default wake-lock release branch.
     */
    public final int kind;
    /**
     * First argument, cast per kind in run(); for kind 2 it is the ValueHolder whose value is the
     * RtspClient.
     */
    public final Object first;
    /**
     * Second argument. For kind 2 it is the message as lines: the status or request line first,
     * then headers, one empty line, then body lines.
     */
    public final Object second;

    /**
     * Stores the kind and both arguments without checking that their types fit the kind; a
     * mismatch shows up as a ClassCastException only when run() executes.
     */
    public DispatchRunnable(int tag, Object first, Object second) {
        kind = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Each branch returns right after its action. The one exception is kind 2 with a CSeq that has
     * no pending request, which breaks out of the switch and ends.
     */
    @Override
    public final void run() {
        switch (kind) {
            // Forwards the exception to the listener's sink with code "-1" and the exception's
            // message; with no sink attached the error is dropped.
            case 0: {
                StreamListener listener = (StreamListener) first;
                Exception error = (Exception) second;
                ErrorSink sink = listener.sink;
                if (sink != null) {
                    sink.error("-1", error.getMessage(), error);
                }
                return;
            }
            case 1:
                ((TypefaceTarget) first).apply((Typeface) second);
                return;
            case 2: {
                ValueHolder holder = (ValueHolder) first;
                FixedList response = (FixedList) second;
                RtspClient conn = (RtspClient) holder.value;
                MessageChannel outbox = conn.messageChannel;
                SparseArray<RtspRequest> pending = conn.pendingRequests;
                // The first line decides the direction: a status-line match means a response to
                // one of the client's requests, otherwise the message is handled as a request from
                // the server.
                Matcher m = RtspMessageUtil.statusLinePattern.matcher((CharSequence) response.get(0));
                if (m.matches()) {
                    // The line is matched again so the status code can be read from group 1;
                    // getClass() on the group throws NullPointerException if it is absent, before
                    // parseInt runs.
                    Matcher sm = RtspMessageUtil.statusLinePattern.matcher((CharSequence) response.get(0));
                    Checks.checkArgument(sm.matches());
                    String statusStr = sm.group(1);
                    statusStr.getClass();
                    int code = Integer.parseInt(statusStr);
                    // The first empty line splits headers from body, and an index of 0 or -1 fails
                    // the check. For example, [status, "CSeq: 3", "Session: x", "", "v=0"] gives
                    // bodyStart 3, headers from index 1 to 2, and body from index 4.
                    int bodyStart = response.indexOf("");
                    Checks.checkArgument(bodyStart > 0);
                    List<String> lines = response.subList(1, bodyStart);
                    RtspHeadersBuilder rb = new RtspHeadersBuilder();
                    rb.addAll(lines);
                    RtspHeaders packet = new RtspHeaders(rb);
                    String enc = RtspMessageUtil.lineSeparator;
                    LineJoiner dec = new LineJoiner(enc, 2);
                    String body = dec.join(response.subList(bodyStart + 1, response.size()));
                    // CSeq links the response to its request. A missing header throws
                    // NullPointerException and a non-numeric one NumberFormatException; both come
                    // before the try, so neither becomes a session error.
                    String cseqStr = packet.get("CSeq");
                    cseqStr.getClass();
                    int cseq = Integer.parseInt(cseqStr);
                    SessionErrorListener ctrl = conn.sessionListener;
                    // The matched request is removed from pending, so a second response with the
                    // same CSeq finds nothing and is ignored.
                    RtspRequest req = pending.get(cseq);
                    if (req == null) {
                        break;
                    }
                    pending.remove(cseq);
                    int mtd = req.method;
                    // Parse and argument errors from every status branch below are turned into an
                    // RtspPlaybackException reported on the client.
                    try {
                        switch (code) {
                            case 200: {
                                // On 200 the method code picks the follow-up. Codes 1, 3, 7, 8, 9,
                                // 11 and 12 need nothing more. An unknown code throws
                                // IllegalStateException, which the catch below does not handle.
                                switch (mtd) {
                                    case 1:
                                    case 3:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 11:
                                    case 12:
                                        return;
                                    case 2: {
                                        // Hands the response headers and the parsed session
                                        // description body to the holder.
                                        holder.onDescribeResponse(
                                                new ValueHolder(6, packet, SessionDescriptionParser.parse(body)));
                                        return;
                                    }
                                    case 4: {
                                        // The Public header lists the server's methods. When a
                                        // keep-alive monitor already exists, this answer triggers
                                        // nothing further. Otherwise an empty list, or one
                                        // containing 2, leads to sending method 2 with Accept
                                        // application/sdp to the current uri and session id; any
                                        // other list is reported as an error.
                                        FixedList methodList = FixedList.copyOf(
                                                RtspMessageUtil.parsePublicHeader(packet.get("Public")));
                                        if (conn.keepAliveMonitor != null) {
                                            return;
                                        }
                                        if (methodList.isEmpty() || methodList.contains(2)) {
                                            Uri state = conn.uri;
                                            String reqId = conn.sessionId;
                                            HeaderMap head = HeaderMap.create(1, new Object[]{"Accept", "application/sdp"}, null);
                                            outbox.send(outbox.buildRequest(2, reqId, head, state));
                                            return;
                                        }
                                        ctrl.onSessionError("DESCRIBE not supported.", null);
                                        return;
                                    }
                                    case 6: {
                                        // A missing Range header uses TimingRange.DEFAULT. A bad
                                        // RTP-Info header falls back to an empty track list rather
                                        // than failing playback start.
                                        String timing = packet.get("Range");
                                        TimingRange range = timing == null ? TimingRange.DEFAULT : TimingRange.parse(timing);
                                        ArrayBackedList rtp;
                                        try {
                                            String ri = packet.get("RTP-Info");
                                            rtp = ri == null ? ArrayBackedList.EMPTY : RtpInfoParser.parse(conn.uri, ri);
                                        } catch (MessageParseException ignored) {
                                            rtp = ArrayBackedList.EMPTY;
                                        }
                                        FixedList sdpTracks = FixedList.copyOf(rtp);
                                        // Valid only in state 1 or 2, and moves the session to
                                        // state 2.
                                        Checks.checkState(conn.sessionState == 1 || conn.sessionState == 2);
                                        conn.sessionState = 2;
                                        // The keep-alive monitor is created once and fires at half
                                        // the session timeout; for example, a 60000 ms timeout
                                        // gives a 30000 ms delay. isStarted keeps it from being
                                        // posted twice.
                                        if (conn.keepAliveMonitor == null) {
                                            long to = conn.sessionTimeoutMs / 2L;
                                            KeepAliveMonitor watch = new KeepAliveMonitor(conn, to);
                                            conn.keepAliveMonitor = watch;
                                            if (!watch.isStarted) {
                                                watch.isStarted = true;
                                                watch.handler.postDelayed(watch, to);
                                            }
                                        }
                                        // Resets the pending seek position, then reports playback
                                        // start with the range start converted from milliseconds
                                        // to microseconds, plus the RTP track list.
                                        conn.pendingSeekPositionUs = -9223372036854775807L;
                                        conn.playbackListener.onPlaybackStarted(Util.msToUs(range.startTimeMs), sdpTracks);
                                        return;
                                    }
                                    case 10: {
                                        // Session and Transport are both required. The parsed
                                        // session id and timeout are stored on the client, the
                                        // state moves from anything but -1 to 1, and
                                        // setupNextTrack() continues with the next track.
                                        String sess = packet.get("Session");
                                        String trans = packet.get("Transport");
                                        if (sess == null || trans == null) {
                                            throw MessageParseException.create("Missing mandatory session or transport header", null);
                                        }
                                        SessionInfo pair = RtspMessageUtil.parseSessionHeader(sess);
                                        Checks.checkState(conn.sessionState != -1);
                                        conn.sessionState = 1;
                                        conn.sessionId = (String) pair.id;
                                        conn.sessionTimeoutMs = pair.timeoutMs;
                                        conn.setupNextTrack();
                                        return;
                                    }
                                    case 5:
                                        // The pause response is left entirely to the holder.
                                        holder.onPauseResponse();
                                        return;
                                    default:
                                        throw new IllegalStateException();
                                }
                            }
                            case 301:
                            case 302: {
                                // A redirect drops the session back to state 0 unless it is -1.
                                if (conn.sessionState != -1) {
                                    conn.sessionState = 0;
                                }
                                String loc = packet.get("Location");
                                if (loc == null) {
                                    ctrl.onSessionError("Redirection without new location.", null);
                                    return;
                                }
                                // The client switches to the new uri. Credentials are replaced
                                // only when the new uri carries user info, and then method 2 is
                                // sent again to that uri.
                                conn.uri = Uri.parse(loc);
                                Credentials auth = RtspMessageUtil.parseUserInfo(conn.uri);
                                if (auth != null) {
                                    conn.credentials = auth;
                                }
                                Uri baseTarget = conn.uri;
                                String baseToken = conn.sessionId;
                                HeaderMap baseHead = HeaderMap.create(1, new Object[]{"Accept", "application/sdp"}, null);
                                outbox.send(outbox.buildRequest(2, baseToken, baseHead, baseTarget));
                                return;
                            }
                            case 401: {
                                // A 401 is retried at most once: with no credentials, or after a
                                // retry, it becomes an error named by the method string and code.
                                if (conn.credentials == null || conn.hasRetriedAuth) {
                                    RtspClient.reportError(conn,
                                            new RtspPlaybackException(RtspMessageUtil.toMethodString(mtd) + " " + code));
                                    return;
                                } else {
                                    FixedList auth = packet.multimap.get(RtspHeaders.canonicalName("WWW-Authenticate"));
                                    if (auth.isEmpty()) {
                                        throw MessageParseException.create("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Auth values are parsed in order, keeping the first with
                                    // scheme 2, or else the last one parsed.
                                    for (int i = 0; i < auth.size(); i++) {
                                        conn.authInfo = RtspMessageUtil.parseWwwAuthenticate((String) auth.get(i));
                                        if (conn.authInfo.scheme == 2) {
                                            break;
                                        }
                                    }
                                    outbox.resendLastRequest();
                                    // The flag is set only after the resend, so a second 401 for
                                    // the same request takes the error branch above.
                                    conn.hasRetriedAuth = true;
                                    return;
                                }
                            }
                            case 461: {
                                // The request's Transport header must be present, or getClass()
                                // throws NullPointerException. A 461 for method 10 whose Transport
                                // lacks "TCP" is reported as UnsupportedTransportException; every
                                // other case becomes RtspPlaybackException.
                                String status = RtspMessageUtil.toMethodString(mtd) + " " + code;
                                String trans = req.headers.get("Transport");
                                trans.getClass();
                                RtspClient.reportError(conn, mtd == 10 && !trans.contains("TCP")
                                        ? new UnsupportedTransportException(status)
                                        : new RtspPlaybackException(status));
                                return;
                            }
                            default: {
                                // Any other status becomes an error named by the method string and
                                // the numeric code.
                                RtspPlaybackException error =
                                        new RtspPlaybackException(RtspMessageUtil.toMethodString(mtd) + " " + code);
                                RtspClient.reportError(conn, error);
                                return;
                            }
                        }
                    } catch (MessageParseException | IllegalArgumentException e) {
                        RtspClient.reportError(conn, new RtspPlaybackException(e));
                    }
                    return;
                }
                // a request from the server is answered with 405 Method Not Allowed
                Matcher m2 = RtspMessageUtil.requestLinePattern.matcher((CharSequence) response.get(0));
                // The line must match the request pattern. Method, URI, headers and body are
                // parsed the same way as a response, and parseMethod may reject an unknown method
                // string.
                Checks.checkArgument(m2.matches());
                String methodStr = m2.group(1);
                methodStr.getClass();
                RtspMessageUtil.parseMethod(methodStr);
                String uriStr = m2.group(2);
                uriStr.getClass();
                Uri uri = Uri.parse(uriStr);
                int bodyStart = response.indexOf("");
                Checks.checkArgument(bodyStart > 0);
                List<String> lines = response.subList(1, bodyStart);
                RtspHeadersBuilder rb = new RtspHeadersBuilder();
                rb.addAll(lines);
                RtspHeaders packet = new RtspHeaders(rb);
                String enc = RtspMessageUtil.lineSeparator;
                LineJoiner dec = new LineJoiner(enc, 2);
                String body = dec.join(response.subList(bodyStart + 1, response.size()));
                // The request's CSeq is echoed in the reply headers and also moves the client's
                // outgoing sequence forward below.
                String cseqStr = packet.get("CSeq");
                cseqStr.getClass();
                int cseq = Integer.parseInt(cseqStr);
                RtspClient client = (RtspClient) outbox.attachment;
                // Reply headers carry the client's user agent, session id and the request's CSeq.
                // The MessageChannel built here keeps the 405 status in sequence and the empty
                // body in attachment.
                RtspHeaders resb = new RtspHeaders(new RtspHeadersBuilder(client.userAgent, client.sessionId, cseq));
                MessageChannel reply = new MessageChannel(405, resb, "");
                RtspHeaders respPacket = (RtspHeaders) reply.headers;
                int respCode = reply.sequence;
                Checks.checkArgument(respPacket.get("CSeq") != null);
                FixedListBuilder out = new FixedListBuilder();
                String statusStr2 = null;
                String verStr;
                // Maps the status code to its reason phrase. An unlisted code calls
                // Failures.fail() and, if that returns, leaves the phrase null; no lines are then
                // built and null is passed to send.
                switch (respCode) {
                    case 301:
                        statusStr2 = "Move Permanently";
                        break;
                    case 302:
                        statusStr2 = "Move Temporarily";
                        break;
                    case 400:
                        statusStr2 = "Bad Request";
                        break;
                    case 401:
                        statusStr2 = "Unauthorized";
                        break;
                    case 404:
                        statusStr2 = "Not Found";
                        break;
                    case 405:
                        statusStr2 = "Method Not Allowed";
                        break;
                    case 454:
                        statusStr2 = "Session Not Found";
                        break;
                    case 455:
                        statusStr2 = "Method Not Valid In This State";
                        break;
                    case 456:
                        statusStr2 = "Header Field Not Valid";
                        break;
                    case 457:
                        statusStr2 = "Invalid Range";
                        break;
                    case 461:
                        statusStr2 = "Unsupported Transport";
                        break;
                    case 500:
                        statusStr2 = "Internal Server Error";
                        break;
                    case 505:
                        statusStr2 = "RTSP Version Not Supported";
                        break;
                    default:
                        Failures.fail();
                        break;
                    case 200:
                        statusStr2 = "OK";
                        break;
                }
                ArrayBackedList responseLines = null;
                // Builds the status line, one "Name: value" line per header value formatted with
                // Locale.US, an empty line, and the body. For example: "RTSP/1.0 405 Method Not
                // Allowed", then "CSeq: 5", then "".
                if (statusStr2 != null) {
                    verStr = "RTSP/1.0";
                    out.add(verStr + " " + respCode + " " + statusStr2);
                    HeaderMultimap resbHeaders = respPacket.multimap;
                    Iterator hn = resbHeaders.map.keySet().unmodifiableIterator();
                    while (hn.hasNext()) {
                        String hn2 = (String) hn.next();
                        FixedList joined = resbHeaders.get(hn2);
                        for (int i = 0; i < joined.size(); i++) {
                            String hn3 = hn2;
                            out.add(String.format(Locale.US, "%s: %s", hn3, joined.get(i)));
                        }
                    }
                    out.add("");
                    out.add((String) reply.attachment);
                    responseLines = out.build();
                }
                client.messageWriter.send(responseLines);
                int i2 = outbox.sequence;
                // Keeps the next outgoing sequence above the server's CSeq: current 3 with CSeq 7
                // becomes 8, while current 9 stays 9.
                outbox.sequence = Math.max(i2, cseq + 1);
                return;
            }
            case 3: {
                ByteSender capture = (ByteSender) first;
                byte[] data = (byte[]) second;
                // getClass() throws NullPointerException on a null sender before the write. Any
                // write exception is swallowed, so the data is lost without notice.
                capture.getClass();
                try {
                    capture.outputStream.write(data);
                } catch (Exception ignored) {
                }
                return;
            }
            case 4: {
                ResultValue player = (ResultValue) first;
                ((ResultConsumer) ((AtomicReference) second).get()).accept(new ResultWrapper(player));
                return;
            }
            case 5: {
                ObserverRegistry toolbar = (ObserverRegistry) first;
                RegisteredObserver toggle = (RegisteredObserver) second;
                // Removes the observer from the registry's list.
                toolbar.observers.remove(toggle);
                return;
            }
            case 6: {
                ValueProvider provider = (ValueProvider) first;
                Payload payload = (Payload) second;
                // Only checks that the provider's value and the payload are non-null, throwing
                // NullPointerException otherwise.
                Objects.requireNonNull(provider.getValue());
                Objects.requireNonNull(payload);
                return;
            }
            case 7: {
                ReleasableHolder channel = (ReleasableHolder) first;
                ReleasableHolder track = (ReleasableHolder) second;
                // The channel's resource is released first; if that throws, the track's resource
                // is not released.
                Resources.release((Releasable) channel.resource);
                Resources.release((Releasable) track.resource);
                return;
            }
            case 8: {
                PendingTask command = (PendingTask) first;
                CountDownLatch latch = (CountDownLatch) second;
                // The latch is counted down in finally, so a thread waiting on it wakes even when
                // the task throws.
                try {
                    command.run();
                } finally {
                    latch.countDown();
                }
                return;
            }
            case 9: {
                ThreadMarkingExecutor looper = (ThreadMarkingExecutor) first;
                Runnable task = (Runnable) second;
                ThreadLocal<Boolean> lock = looper.runningOnThread;
                // The executor's ThreadLocal marks this thread as running one of its tasks. It is
                // removed in finally, so the mark never stays on the thread after the task, even
                // on exception.
                lock.set(Boolean.TRUE);
                try {
                    task.run();
                } finally {
                    lock.remove();
                }
                return;
            }
            case 10:
                VideoFileRenderer.a((VideoFileRenderer) first, (VideoFrame) second);
                return;
            case 11:
                VideoFileRenderer.c((VideoFileRenderer) first, (CountDownLatch) second);
                return;
            case 12: {
                PlayerListenerAdapter holderView = (PlayerListenerAdapter) first;
                CueGroup cues = (CueGroup) second;
                ComponentListener view = holderView.componentListener;
                String text = Util.COMMON_TEXT;
                // Delivers the cue group to the player's cue listeners.
                ListenerNotifier.notifyCues(view.player.cueListeners, cues);
                return;
            }
            case 13: {
                PlayerListenerAdapter holderView = (PlayerListenerAdapter) first;
                VideoSize meta = (VideoSize) second;
                ComponentListener view = holderView.componentListener;
                String text = Util.COMMON_TEXT;
                PlayerImpl viewInner = view.player;
                // Stores the new video size on the player, then sends event 25 with it to the
                // player's listeners.
                viewInner.videoSize = meta;
                viewInner.listeners.sendEvent(25, new VideoSizeEvent(meta));
                return;
            }
            case 14: {
                PlayerListenerAdapter holderView = (PlayerListenerAdapter) first;
                MediaFormat size = (MediaFormat) second;
                ComponentListener view = holderView.componentListener;
                String text = Util.COMMON_TEXT;
                PlayerImpl viewInner = view.player;
                // Stores the video format on the player and sends event 1017 through the analytics
                // collector, stamped with the current event time.
                viewInner.videoFormat = size;
                AnalyticsCollector renderer = viewInner.analyticsCollector;
                renderer.sendEvent(renderer.currentEventTime(), 1017, new SimpleEventAction(29));
                return;
            }
            case 15: {
                PlayerListenerAdapter holderView = (PlayerListenerAdapter) first;
                DecoderStats adInfo = (DecoderStats) second;
                // acquires the stats monitor once to synchronize with concurrent writers
                synchronized (adInfo) {
                }
                ComponentListener view = holderView.componentListener;
                String text = Util.COMMON_TEXT;
                PlayerImpl viewInner = view.player;
                AnalyticsCollector renderer = viewInner.analyticsCollector;
                // Event 1020 carries the decoder stats and is timed for the playing period; the
                // stored video format is cleared only after it is sent.
                EventTime builder = renderer.eventTimeFor((MediaPeriodId) renderer.periodQueueTracker.playingPeriodId);
                renderer.sendEvent(builder, 1020, new ArgEventAction(builder, adInfo, 11));
                viewInner.videoFormat = null;
                return;
            }
            case 16:
                VideoSource.c((VideoSource) first, (VideoFrame) second);
                return;
            case 17: {
                WakeLockController holderController = (WakeLockController) first;
                AtomicBoolean wake = (AtomicBoolean) second;
                ValueHolder status = holderController.wakeLockManager;
                status.getClass();
                // When the flag is set, the release runs on a new named thread as kind 18 with the
                // same manager and flag. That branch reads the flag again, so clearing it before
                // the thread runs skips the release.
                if (wake.get()) {
                    new Thread(new DispatchRunnable(18, status, wake), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            default: {
                ValueHolder holder = (ValueHolder) first;
                AtomicBoolean wake = (AtomicBoolean) second;
                // Releases the held wake lock under the holder's monitor, and only while the flag
                // is still set and a lock is present.
                synchronized (holder) {
                    if (wake.get()) {
                        PowerManager.WakeLock lock = (PowerManager.WakeLock) holder.value;
                        if (lock != null) {
                            lock.release();
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Same as the main constructor with the kind given last; the third argument is not stored.
     */
    public DispatchRunnable(Object first, Object second, Object third, int tag) {
        kind = tag;
        this.first = first;
        this.second = second;
    }
}

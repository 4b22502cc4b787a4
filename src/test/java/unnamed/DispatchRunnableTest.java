/*
 * Tests DispatchRunnable, which runs one of several numbered actions on its target, mostly against
 * an RtspClient: the lines given to receive are handed to the client as one received message, and
 * whatever the client writes next is read back from out. The RTSP cases cover OPTIONS, DESCRIBE,
 * SETUP, PLAY, PAUSE, redirects, digest authentication and requests sent by the server; the rest
 * cover latch countdown, thread marking, player video events and wake-lock release. Results reach
 * log through the two listeners, and sent() drains the output so each assertion sees only the
 * newest request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final List<String> log = new ArrayList<>();
    /**
     * Both listeners append to log, so one string comparison checks which callbacks fired and in
     * what order.
     */
    private final RtspClient c = new RtspClient(new SessionErrorListener() {
        public void onSessionDescribed(SessionDescription d) {
            log.add("sdp " + d.session.get("s") + " " + d.media.get(0).get("control"));
        }

        public void onSessionError(String message, Throwable e) {
            log.add((e == null ? "" : e.getClass().getSimpleName() + " ") + message);
        }
    }, new PlaybackListener() {
        public void onPlaybackStarted(long us, FixedList t) {
            log.add("play " + us + " " + ((RtpInfoParser) t.get(0)).uri + " " + ((RtpInfoParser) t.get(0)).sequenceNumber);
        }

        public void onSetupCompleted() {
        }

        public void onPlaybackError(RtspPlaybackException e) {
            log.add("playback " + e.getMessage());
        }
    }, "UA", Uri.parse("rtsp://u:p@h/s"), out);

    private void receive(String... lines) {
        // Each call feeds one complete message, its headers closed by the empty line.
        new DispatchRunnable(2, new ValueHolder(c), FixedList.copyOf(Arrays.asList(lines))).run();
    }

    private String sent() {
        String s = out.toString();
        out.reset();
        return s;
    }

    @Test
    public void optionsAnsweredSendsDescribeOnceAndOnlyIfAllowed() {
        // The request is sent only so that CSeq 0 is pending; its text is drained and ignored.
        c.messageChannel.request(4, c.uri);
        sent();
        // Header names are matched regardless of case, as the lowercase cseq shows, and a Public
        // list containing DESCRIBE makes the client send DESCRIBE with CSeq 1.
        receive("RTSP/1.0 200 OK", "cseq: 0", "Public: OPTIONS, DESCRIBE", "");
        assertEquals("DESCRIBE rtsp://h/s RTSP/1.0\r\nUser-Agent: UA\r\nCSeq: 1\r\nAccept: application/sdp\r\n\r\n", sent());
        // A second answer for the already answered CSeq 0 adds nothing to log.
        receive("RTSP/1.0 200 OK", "CSeq: 0", "Public: OPTIONS", "");
        c.messageChannel.request(4, c.uri);
        // CSeq 2 follows the DESCRIBE that used 1, and a Public list without DESCRIBE is reported
        // as DESCRIBE not supported.
        receive("RTSP/1.0 200 OK", "CSeq: 2", "Public: OPTIONS, SETUP", "");
        assertEquals("[DESCRIBE not supported.]", log.toString());
    }

    @Test
    public void describeHandsOnSdpThenErrorsGoToPlayback() {
        c.messageChannel.request(2, c.uri);
        // The SDP body follows the blank line, and its session name and the media control
        // attribute reach onSessionDescribed.
        receive("RTSP/1.0 200 OK", "CSeq: 0", "", "v=0", "s=Cam", "m=video 0 RTP/AVP 96", "a=control:track1");
        c.messageChannel.request(2, c.uri);
        // After the session is described, a failing DESCRIBE goes to onPlaybackError rather than
        // onSessionError.
        receive("RTSP/1.0 404 Not Found", "CSeq: 1", "");
        assertEquals("[sdp Cam track1, playback DESCRIBE 404]", log.toString());
    }

    @Test
    public void setupTakesSessionThenNextTrackAndUdpRefusalIsTransportError() {
        c.pendingTracks.add(Pair.create(Uri.parse("rtsp://h/s/1"), "RTP/AVP/TCP"));
        c.pendingTracks.add(Pair.create(Uri.parse("rtsp://h/s/2"), "RTP/AVP;unicast"));
        c.setupNextTrack();
        sent();
        // The session id is kept without its parameters, timeout=30 seconds becomes 30000 ms, and
        // the next SETUP for the second pending track carries Session: abc.
        receive("RTSP/1.0 200 OK", "CSeq: 0", "Session: abc;timeout=30", "Transport: RTP/AVP/TCP", "");
        assertEquals(30000, c.sessionTimeoutMs);
        assertTrue(sent().startsWith("SETUP rtsp://h/s/2 RTSP/1.0\r\nUser-Agent: UA\r\nCSeq: 1\r\nSession: abc\r\n"));
        // 461 on SETUP is reported through onSessionError as an UnsupportedTransportException.
        receive("RTSP/1.0 461 Unsupported Transport", "CSeq: 1", "");
        assertEquals("[UnsupportedTransportException SETUP 461]", log.toString());
    }

    @Test
    public void playStartsPlaybackAndKeepAliveThenPauseSeeks() {
        c.sessionState = 1;
        c.messageChannel.request(6, c.uri);
        // npt=12.5 seconds becomes 12500000 microseconds, and the relative url=1 in RTP-Info is
        // resolved against the session URI before onPlaybackStarted gets it.
        receive("RTSP/1.0 200 OK", "CSeq: 0", "Range: npt=12.5-", "RTP-Info: url=1;seq=7;rtptime=900", "");
        assertEquals("[play 12500000 rtsp://h/s/1 7]", log.toString());
        sent();
        // The keep-alive is due exactly 30000 ms after PLAY: nothing is written at 29999 ms, and
        // one more millisecond sends OPTIONS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29999));
        assertEquals("", sent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(sent().startsWith("OPTIONS rtsp://h/s RTSP/1.0"));
        // With a seek pending, the answer to this request returns sessionState to 1 and sends a
        // request whose Range is the pending 5000000 microseconds written as 5.000 seconds.
        c.pendingSeekPositionUs = 5000000;
        c.messageChannel.request(5, c.uri);
        sent();
        receive("RTSP/1.0 200 OK", "CSeq: 2", "");
        assertEquals(1, c.sessionState);
        assertTrue(sent().contains("\r\nRange: npt=5.000-\r\n"));
    }

    @Test
    public void redirectTakesNewLocationAndItsCredentials() {
        c.messageChannel.request(2, c.uri);
        sent();
        // A 302 replaces the URI and the credentials with those in Location, and DESCRIBE is sent
        // again there with the next CSeq.
        receive("RTSP/1.0 302 Moved", "CSeq: 0", "Location: rtsp://v:w@k/t", "");
        assertEquals("k", c.uri.getHost());
        assertEquals("w", c.credentials.password);
        assertTrue(sent().startsWith("DESCRIBE " + c.uri + " RTSP/1.0\r\nUser-Agent: UA\r\nCSeq: 1\r\nAccept: application/sdp"));
        // A redirect without a Location header is reported as an error.
        receive("RTSP/1.0 301 Moved", "CSeq: 1", "");
        assertEquals("[Redirection without new location.]", log.toString());
    }

    @Test
    public void unauthorizedRetriesOnceWithDigestThenFails() {
        c.messageChannel.request(2, c.uri, "Accept", "application/sdp");
        sent();
        // Of the two challenges the Digest one is used: the retry has CSeq 1 and an Authorization
        // header built from u, p, realm, nonce, method and URI, and it keeps the original Accept
        // header.
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Basic realm=\"r\"",
                "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "");
        String retry = sent();
        assertTrue(retry, retry.contains("\r\nCSeq: 1\r\nAuthorization: Digest username=\"u\", realm=\"r\", nonce=\"n\", "
                + "uri=\"rtsp://h/s\", response=\"607d88858b86ffea4761dc877df0f9a6\"\r\nAccept: application/sdp\r\n"));
        // A second 401 is not retried: it is reported as DESCRIBE 401 and nothing more is written.
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"r\"", "");
        assertEquals("[RtspPlaybackException DESCRIBE 401]", log.toString());
        assertEquals("", sent());
    }

    @Test
    public void serverRequestAnswered405AndCseqMovesPast() {
        c.sessionId = "abc";
        // The server's request with CSeq 7 is answered 405 with that CSeq and the session id, and
        // the client's own sequence jumps from 3 to 8 so later requests do not reuse it.
        c.messageChannel.sequence = 3;
        receive("GET_PARAMETER rtsp://h/s RTSP/1.0", "CSeq: 7", "");
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: UA\r\nCSeq: 7\r\nSession: abc\r\n\r\n", sent());
        assertEquals(8, c.messageChannel.sequence);
    }

    @Test
    public void latchCountedDownEvenIfCommandThrowsAndTaskRunsMarked() {
        CountDownLatch latch = new CountDownLatch(1);
        try {
            // The latch reaches zero even though the task throws, so a thread waiting on it is
            // released.
            new DispatchRunnable(8, (PendingTask) () -> {
                log.add("ran");
                throw new IllegalStateException();
            }, latch).run();
        } catch (IllegalStateException expected) {
        }
        assertEquals(0, latch.getCount());
        ThreadMarkingExecutor ex = new ThreadMarkingExecutor();
        // runningOnThread is true while the command runs and is cleared once it returns.
        new DispatchRunnable(9, ex, (Runnable) () -> log.add("" + ex.runningOnThread.get())).run();
        assertEquals("[ran, true]", log.toString());
        assertNull(ex.runningOnThread.get());
    }

    @Test
    public void videoSizeFormatAndDisableReachListenersInOrder() {
        PlayerImpl p = new PlayerImpl();
        PlayerListenerAdapter a = new PlayerListenerAdapter(new ComponentListener(p));
        DecoderStats stats = new DecoderStats();
        PlayerEventListener l = new PlayerEventListener() {
            public void onEvents(int e) {
                log.add(e + " " + p.videoSize + " " + p.videoFormat);
            }

            public void onVideoDisabled(EventTime t, DecoderStats s) {
                log.add("disabled " + (s == stats));
            }
        };
        // The same listener is added to the player and to the analytics collector, so events from
        // both paths land in log.
        p.listeners.listeners.add(l);
        p.analyticsCollector.listeners.listeners.add(l);
        VideoSize size = new VideoSize(640, 480);
        MediaFormat f = new MediaFormat("video/avc");
        new DispatchRunnable(13, a, size).run();
        new DispatchRunnable(14, a, f).run();
        new DispatchRunnable(15, a, stats).run();
        // The size is reported first with no format yet, then the format with the size, then the
        // disabled callback with the same stats object before its own event, after which
        // videoFormat is cleared.
        assertEquals(Arrays.asList("25 " + size + " null", "1017 " + size + " " + f, "disabled true",
                "1020 " + size + " " + f), log);
        assertNull(p.videoFormat);
    }

    @Test
    public void wakeLockReleasedOnThreadOnlyWhileFlagSet() throws Exception {
        PowerManager pm = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "t");
        lock.acquire();
        ValueHolder holder = new ValueHolder(lock);
        // With the flag false the lock stays held.
        new DispatchRunnable(18, holder, new AtomicBoolean(false)).run();
        assertTrue(lock.isHeld());
        // With the flag true the release happens on a thread named ExoPlayer:WakeLockManager;
        // joining it makes sure the release has finished before the check.
        new DispatchRunnable(17, new WakeLockController(holder), new AtomicBoolean(true)).run();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("ExoPlayer:WakeLockManager")) {
                t.join();
            }
        }
        assertFalse(lock.isHeld());
    }
}

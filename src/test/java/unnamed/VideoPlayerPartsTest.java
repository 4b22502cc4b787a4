/*
 * Tests a video player's command handler, its track data, a surface wrapper, a chained frame sink
 * and a concatenated timeline. Commands go through send, which wraps the arguments in a list,
 * calls the handler and expects exactly one reply: [result] or [null] on success, and three
 * strings (class name, toString, cause and stack trace) on failure. The timeline tests build fake
 * children with child and a concatenation over them with concat, then trace window indexes through
 * plain and shuffled order with repeat modes 0 and 2.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.view.Surface;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerPartsTest {
    /**
     * An audio format with bitrate 128 and a video format of 1280x720 at 30 fps.
     */
    private final TrackFormat en = new TrackFormat("EN", "en", "mp4a", 128L, null, null, null);
    private final TrackFormat hd = new TrackFormat("HD", null, "avc1", 5000L, 1280L, 720L, 30.0);
    /**
     * Group 0 is an audio group (false) holding two copies of en; group 1 is a video group (true)
     * holding hd.
     */
    private final PlayerEngine engine = new PlayerEngine(new PlayerEngine.TrackGroup(false, en, en),
            new PlayerEngine.TrackGroup(true, hd));
    /**
     * The selector starts limited to 640x360, so clearing the limit with command 7 is observable.
     */
    private final VideoTrackSelector selector =
            new VideoTrackSelector(new SelectionParameters(new SelectionParametersBuilder().setMaxVideoSize(640, 360)));

    /**
     * Fails unless the handler replies exactly once; the reply is returned cast to a list.
     */
    private List<?> send(VideoPlayer player, int command, Object... args) {
        List<Object> out = new ArrayList<>();
        new PlayerCommandHandler(player, command).onMessage(Arrays.asList(args), out::add);
        assertEquals(1, out.size());
        return (List<?>) out.get(0);
    }

    @Test
    public void commandsReplyAndChangeThePlayer() {
        VideoPlayer p = new VideoPlayer(engine, selector);
        List<?> ok = Arrays.asList((Object) null);
        // Preset so command 1 has a buffered position to report.
        engine.bufferedPosition = 9000;
        // Command 12 seeks to 4000, which command 0 then reports as the position.
        assertEquals(ok, send(p, 12, 4000L));
        assertEquals(Arrays.asList(4000L), send(p, 0));
        assertEquals(Arrays.asList(9000L), send(p, 1));
        // Looping on sets repeat mode 2 and off sets 0.
        assertEquals(ok, send(p, 4, true));
        assertEquals(2, engine.repeatMode);
        send(p, 4, false);
        assertEquals(0, engine.repeatMode);
        // Volume is clamped to [0, 1]: 1.5 becomes 1 and -0.2 becomes 0, while speed 2.5 is passed
        // through unchanged.
        assertEquals(ok, send(p, 8, 1.5));
        assertEquals(1f, engine.volume, 0);
        send(p, 8, -0.2);
        assertEquals(0f, engine.volume, 0);
        assertEquals(ok, send(p, 9, 2.5));
        assertEquals(2.5f, engine.speed.speed, 0);
        // Command 10 sets playWhenReady and command 11 clears it.
        assertEquals(ok, send(p, 10));
        assertTrue(engine.playWhenReady);
        send(p, 11);
        assertFalse(engine.playWhenReady);
        // Selects audio group 0, track 1; command 2's track list then marks that second track as
        // selected.
        assertEquals(ok, send(p, 3, 0L, 1L));
        assertEquals(new VideoPlayer.AudioTrackData(0, 1, "EN", "en", true, 128L, "mp4a"),
                ((List<?>) send(p, 2).get(0)).get(1));
        // Selects video group 1, track 0, which command 5 lists as selected.
        assertEquals(ok, send(p, 6, 1L, 0L));
        assertEquals(Arrays.asList(Arrays.asList(new VideoTrackData(1, 0, "HD", true, 5000L, 1280L, 720L, 30.0, "avc1"))),
                send(p, 5));
        // Command 7 removes the size limit by setting both maxima to Integer.MAX_VALUE.
        assertEquals(ok, send(p, 7));
        assertEquals(Integer.MAX_VALUE, selector.parameters.maxVideoWidth);
        assertEquals(Integer.MAX_VALUE, selector.parameters.maxVideoHeight);
    }

    @Test
    public void failuresReplyThreeStringsButBadArgumentsThrow() {
        // With a null selector, command 7 fails inside the handler and comes back as an error
        // reply, not an exception.
        VideoPlayer p = new VideoPlayer(engine, null);
        List<?> error = send(p, 7);
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: Cannot enable auto video quality: track selector is null", error.get(1));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"));
        // Video selection with group 0 replies with an IllegalArgumentException error.
        assertEquals("IllegalArgumentException", send(p, 6, 0L, 0L).get(0));
        // A null or wrongly typed argument throws out of onMessage instead of becoming an error
        // reply, so arguments are unpacked outside the error handling.
        assertThrows(NullPointerException.class, () -> send(p, 3, null, 0L));
        assertThrows(ClassCastException.class, () -> send(p, 12, 1));
    }

    @Test
    public void trackDataEquality() {
        // Equal fields, including a null bitrate, give equal objects and hashes; a bitrate of 1
        // instead of null makes them differ.
        VideoTrackData a = new VideoTrackData(1, 2, "HD", true, null, 1280L, 720L, 30.0, "avc1");
        VideoTrackData b = new VideoTrackData(1, 2, "HD", true, null, 1280L, 720L, 30.0, "avc1");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new VideoTrackData(1, 2, "HD", true, 1L, 1280L, 720L, 30.0, "avc1"));
    }

    @Test
    public void surfaceMadeAgainWhenStaleAndNoneWhenReleased() {
        SurfaceTexture texture = new SurfaceTexture(1);
        SurfaceTextureEntry entry = new SurfaceTextureEntry(5, texture);
        TextureSurfaceWrapper w = new TextureSurfaceWrapper(entry);
        Surface first = w.getSurface();
        // The surface is cached until a trim-memory callback with level 40 makes the wrapper build
        // a new one; after release it returns null.
        assertSame(first, w.getSurface());
        entry.onTrimMemory(40);
        Surface second = w.getSurface();
        assertNotSame(first, second);
        w.release();
        assertNull(w.getSurface());
    }

    @Test
    public void sinkChainSetByMessages() {
        List<Long> got = new ArrayList<>();
        ChainedVideoSink sink = new ChainedVideoSink();
        ChainedVideoSink next = new ChainedVideoSink();
        // A frame that arrives before any listener is set is dropped without error.
        sink.onVideoFrameAboutToBeRendered(1, 0, null, null);
        // Message 7 sets the frame metadata listener, 8 sets the next sink and 3 is ignored, so
        // only the second frame's time, 2, is recorded.
        sink.handleMessage(7, (VideoFrameMetadataListener) (t, r, f, m) -> got.add(t));
        sink.handleMessage(8, next);
        sink.handleMessage(3, "ignored");
        sink.onVideoFrameAboutToBeRendered(2, 0, null, null);
        assertEquals(Arrays.asList(2L), got);
        assertSame(next, sink.next);
        // Message 10000 accepts null but casts any other payload, so a String throws
        // ClassCastException.
        sink.handleMessage(10000, null);
        assertThrows(ClassCastException.class, () -> sink.handleMessage(10000, "view"));
    }

    /**
     * A fake child with n windows of one period each, where period and window index and uid are
     * all the same number.
     */
    private static Timeline child(int n) {
        return new Timeline() {
            public int getWindowCount() {
                return n;
            }

            public int getIndexOfPeriod(Object uid) {
                return (Integer) uid;
            }

            public TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean setIds) {
                period.uid = i;
                period.windowIndex = i;
                return period;
            }

            public Object getUidOfPeriod(int i) {
                return i;
            }

            public TimelineWindow getWindow(int i, TimelineWindow window, long projection) {
                // A single-window child uses SINGLE_WINDOW_UID, so the concatenation names that
                // window by the child uid alone ("c2"), and otherwise by a Pair of child uid and
                // window uid, for example ("c0", 1).
                window.uid = n == 1 ? TimelineWindow.SINGLE_WINDOW_UID : i;
                window.firstPeriodIndex = window.lastPeriodIndex = i;
                return window;
            }
        };
    }

    private static ConcatenatedTimeline concat(int[] order, Timeline... kids) {
        // Prefix sums of the children's window counts: children of 2, 0 and 1 windows give {0, 2,
        // 2, 3}, so the window count is 3.
        int[] first = new int[kids.length + 1];
        for (int i = 0; i < kids.length; i++) {
            first[i + 1] = first[i] + kids[i].getWindowCount();
        }
        return new ConcatenatedTimeline(new ShuffleOrder(order)) {
            public int getWindowCount() {
                return first[kids.length];
            }

            public int getChildIndexByChildUid(Object uid) {
                return Arrays.asList("c0", "c1", "c2").indexOf(uid);
            }

            public int getChildIndexByPeriodIndex(int i) {
                return getChildIndexByWindowIndex(i);
            }

            // Scans down from the last child while its first index exceeds i; for i = 2 it stops
            // at child 2, skipping the empty child 1, which also starts at 2.
            public int getChildIndexByWindowIndex(int i) {
                int c = kids.length - 1;
                while (first[c] > i) {
                    c--;
                }
                return c;
            }

            public Object getChildUidByChildIndex(int c) {
                return "c" + c;
            }

            public int getFirstPeriodIndexByChildIndex(int c) {
                return first[c];
            }

            public int getFirstWindowIndexByChildIndex(int c) {
                return first[c];
            }

            public Timeline getTimelineByChildIndex(int c) {
                return kids[c];
            }
        };
    }

    @Test
    public void timelineMapsIndexesSkipsEmptyChildrenShufflesAndRepeats() {
        // Identity order with children of 2, 0 and 1 windows: the next window after 1 is 2,
        // skipping the empty child; mode 0 ends at -1 after the last window and mode 2 wraps to 0.
        ConcatenatedTimeline t = concat(new int[] {0, 1, 2}, child(2), child(0), child(1));
        assertEquals(2, t.getNextWindowIndex(1, 0, false));
        assertEquals(1, t.getPreviousWindowIndex(2, 0, false));
        assertEquals(-1, t.getNextWindowIndex(2, 0, false));
        assertEquals(0, t.getNextWindowIndex(2, 2, false));
        assertEquals(2, t.getPreviousWindowIndex(0, 2, false));
        TimelineWindow w = t.getWindow(2, new TimelineWindow(), 0);
        assertEquals("c2", w.uid);
        assertEquals(2, w.firstPeriodIndex);
        assertEquals(Pair.create("c0", 1), t.getWindow(1, new TimelineWindow(), 0).uid);
        // Period 2 belongs to child 2 with local uid 0, so its uid is ("c2", 0), and index lookup
        // by that Pair gives 2 again, while a bare "c2" gives -1.
        TimelinePeriod period = t.getPeriod(2, new TimelinePeriod(), true);
        assertEquals(Pair.create("c2", 0), period.uid);
        assertEquals(2, period.windowIndex);
        assertEquals(Pair.create("c2", 0), t.getUidOfPeriod(2));
        assertEquals(2, t.getIndexOfPeriod(Pair.create("c2", 0)));
        assertEquals(-1, t.getIndexOfPeriod("c2"));
        assertEquals(2, t.getPeriodByUid(Pair.create("c2", 0), new TimelinePeriod()).windowIndex);
        // Children of 1, 0 and 1 windows give windows 0 (child 0) and 1 (child 2); the shuffle
        // plays children 2, 0, 1, so shuffled first is 1 and last is 0, since child 1 is empty.
        t = concat(new int[] {2, 0, 1}, child(1), child(0), child(1));
        assertEquals(1, t.getFirstWindowIndex(true));
        assertEquals(0, t.getLastWindowIndex(true));
        assertEquals(0, t.getNextWindowIndex(1, 0, true));
        assertEquals(-1, t.getNextWindowIndex(0, 0, true));
        // Shuffled order ends at window 0, so mode 0 gives -1 there and mode 2 wraps to 1; going
        // back from 0 gives 1, and from 1 with mode 2 wraps to 0.
        assertEquals(1, t.getNextWindowIndex(0, 2, true));
        assertEquals(1, t.getPreviousWindowIndex(0, 0, true));
        assertEquals(0, t.getPreviousWindowIndex(1, 2, true));
    }
}

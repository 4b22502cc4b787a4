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
    private final nb1 en = new nb1("EN", "en", "mp4a", 128L, null, null, null);
    private final nb1 hd = new nb1("HD", null, "avc1", 5000L, 1280L, 720L, 30.0);
    private final PlayerEngine engine = new PlayerEngine(new PlayerEngine.TrackGroup(false, en, en),
            new PlayerEngine.TrackGroup(true, hd));
    private final VideoTrackSelector selector =
            new VideoTrackSelector(new SelectionParameters(new SelectionParametersBuilder().setMaxVideoSize(640, 360)));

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
        engine.bufferedPosition = 9000;
        assertEquals(ok, send(p, 12, 4000L));
        assertEquals(Arrays.asList(4000L), send(p, 0));
        assertEquals(Arrays.asList(9000L), send(p, 1));
        assertEquals(ok, send(p, 4, true));
        assertEquals(2, engine.repeatMode);
        send(p, 4, false);
        assertEquals(0, engine.repeatMode);
        assertEquals(ok, send(p, 8, 1.5));
        assertEquals(1f, engine.volume, 0);
        send(p, 8, -0.2);
        assertEquals(0f, engine.volume, 0);
        assertEquals(ok, send(p, 9, 2.5));
        assertEquals(2.5f, engine.speed.speed, 0);
        assertEquals(ok, send(p, 10));
        assertTrue(engine.playWhenReady);
        send(p, 11);
        assertFalse(engine.playWhenReady);
        assertEquals(ok, send(p, 3, 0L, 1L));
        assertEquals(new VideoPlayer.AudioTrackData(0, 1, "EN", "en", true, 128L, "mp4a"),
                ((List<?>) send(p, 2).get(0)).get(1));
        assertEquals(ok, send(p, 6, 1L, 0L));
        assertEquals(Arrays.asList(Arrays.asList(new VideoTrackData(1, 0, "HD", true, 5000L, 1280L, 720L, 30.0, "avc1"))),
                send(p, 5));
        assertEquals(ok, send(p, 7));
        assertEquals(Integer.MAX_VALUE, selector.parameters.maxVideoWidth);
        assertEquals(Integer.MAX_VALUE, selector.parameters.maxVideoHeight);
    }

    @Test
    public void failuresReplyThreeStringsButBadArgumentsThrow() {
        VideoPlayer p = new VideoPlayer(engine, null);
        List<?> error = send(p, 7);
        assertEquals("IllegalStateException", error.get(0));
        assertEquals("java.lang.IllegalStateException: Cannot enable auto video quality: track selector is null", error.get(1));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException"));
        assertEquals("IllegalArgumentException", send(p, 6, 0L, 0L).get(0));
        assertThrows(NullPointerException.class, () -> send(p, 3, null, 0L));
        assertThrows(ClassCastException.class, () -> send(p, 12, 1));
    }

    @Test
    public void trackDataEquality() {
        VideoTrackData a = new VideoTrackData(1, 2, "HD", true, null, 1280L, 720L, 30.0, "avc1");
        VideoTrackData b = new VideoTrackData(1, 2, "HD", true, null, 1280L, 720L, 30.0, "avc1");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new VideoTrackData(1, 2, "HD", true, 1L, 1280L, 720L, 30.0, "avc1"));
    }

    @Test
    public void surfaceMadeAgainWhenStaleAndNoneWhenReleased() {
        SurfaceTexture texture = new SurfaceTexture(1);
        t91 entry = new t91(5, texture);
        TextureSurfaceWrapper w = new TextureSurfaceWrapper(entry);
        Surface first = w.getSurface();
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
        sink.b(1, 0, null, null);
        sink.z(7, (i34) (t, r, f, m) -> got.add(t));
        sink.z(8, next);
        sink.z(3, "ignored");
        sink.b(2, 0, null, null);
        assertEquals(Arrays.asList(2L), got);
        assertSame(next, sink.next);
        sink.z(10000, null);
        assertThrows(ClassCastException.class, () -> sink.z(10000, "view"));
    }

    private static xs3 child(int n) {
        return new xs3() {
            public int o() {
                return n;
            }

            public int b(Object uid) {
                return (Integer) uid;
            }

            public vs3 f(int i, vs3 period, boolean setIds) {
                period.b = i;
                period.c = i;
                return period;
            }

            public Object l(int i) {
                return i;
            }

            public ws3 m(int i, ws3 window, long projection) {
                window.a = n == 1 ? ws3.q : i;
                window.n = window.o = i;
                return window;
            }
        };
    }

    private static ConcatenatedTimeline concat(int[] order, xs3... kids) {
        int[] first = new int[kids.length + 1];
        for (int i = 0; i < kids.length; i++) {
            first[i + 1] = first[i] + kids[i].o();
        }
        return new ConcatenatedTimeline(new ge3(order)) {
            public int o() {
                return first[kids.length];
            }

            public int getChildIndexByChildUid(Object uid) {
                return Arrays.asList("c0", "c1", "c2").indexOf(uid);
            }

            public int getChildIndexByPeriodIndex(int i) {
                return getChildIndexByWindowIndex(i);
            }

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

            public xs3 getTimelineByChildIndex(int c) {
                return kids[c];
            }
        };
    }

    @Test
    public void timelineMapsIndexesSkipsEmptyChildrenShufflesAndRepeats() {
        ConcatenatedTimeline t = concat(new int[] {0, 1, 2}, child(2), child(0), child(1));
        assertEquals(2, t.e(1, 0, false));
        assertEquals(1, t.k(2, 0, false));
        assertEquals(-1, t.e(2, 0, false));
        assertEquals(0, t.e(2, 2, false));
        assertEquals(2, t.k(0, 2, false));
        ws3 w = t.m(2, new ws3(), 0);
        assertEquals("c2", w.a);
        assertEquals(2, w.n);
        assertEquals(Pair.create("c0", 1), t.m(1, new ws3(), 0).a);
        vs3 period = t.f(2, new vs3(), true);
        assertEquals(Pair.create("c2", 0), period.b);
        assertEquals(2, period.c);
        assertEquals(Pair.create("c2", 0), t.l(2));
        assertEquals(2, t.b(Pair.create("c2", 0)));
        assertEquals(-1, t.b("c2"));
        assertEquals(2, t.g(Pair.create("c2", 0), new vs3()).c);
        t = concat(new int[] {2, 0, 1}, child(1), child(0), child(1));
        assertEquals(1, t.a(true));
        assertEquals(0, t.c(true));
        assertEquals(0, t.e(1, 0, true));
        assertEquals(-1, t.e(0, 0, true));
        assertEquals(1, t.e(0, 2, true));
        assertEquals(1, t.k(0, 0, true));
        assertEquals(0, t.k(1, 2, true));
    }
}

/*
 * Runs TaskRunnable synchronously with an id, a target and an argument, and checks per id how the
 * argument is applied to the target: callbacks that must run despite a throw, work done under a
 * lock, audio routing changes, state updates, key removal, camera release, session teardown and
 * one-time providers. The routing test posts to the main looper and idles it before each assert,
 * and the dead-looper test quits a real HandlerThread before the run. Each test builds its own
 * objects, so no state is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * A new TaskRunnable per call, run in place on the test thread.
     */
    private static void run(int id, Object target, Object argument) {
        new TaskRunnable(id, target, argument).run();
    }

    @Test
    public void ownerRunsEvenWhenTheRunnableThrows() {
        int[] calls = {0};
        // The owner's callback still runs once when the Runnable argument throws, and the
        // exception reaches the caller.
        assertThrows(IllegalStateException.class, () -> run(4, (nd) () -> calls[0]++,
                (Runnable) () -> { throw new IllegalStateException(); }));
        assertEquals(1, calls[0]);
    }

    @Test
    public void guardedActionRunsUnderTheLock() {
        List<String> log = new ArrayList<>();
        // Each hook logs whether the current thread holds guard's lock at that moment.
        jf guard = new jf() {
            public void b() {
                log.add("b " + Thread.holdsLock(lock));
            }

            public void j() {
            }
        };
        jf state = new jf() {
            public void b() {
            }

            public void j() {
                log.add("j " + Thread.holdsLock(guard.lock));
            }
        };
        run(6, new ff(guard, state), (x52) () -> log.add("action " + Thread.holdsLock(guard.lock)));
        // The expected order is j from the state, outside the lock, then b and the action, both
        // inside guard's lock.
        assertEquals(List.of("j false", "b true", "action true"), log);
    }

    @Test
    public void onlyAChangedRoutedDeviceUpdates() {
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        // Gives the headset port a different id from the speaker's, so the two routed devices can
        // be told apart.
        ReflectionHelpers.setField(ReflectionHelpers.getField(headset.getPort(), "mHandle"), "mId", 9);
        AudioCapabilitiesReceiver output = new AudioCapabilitiesReceiver(RuntimeEnvironment.getApplication(), null);
        AudioSink sink = new AudioSink();
        sink.audioCapabilitiesReceiver = output;
        AudioSinkHolder holder = new AudioSinkHolder();
        holder.audioSink = sink;
        bb3 router = new bb3();
        router.l0 = new Handler(Looper.getMainLooper());
        router.m0 = new ui();
        router.owner = holder;
        AudioDeviceInfo[] routed = {speaker};
        // Every AudioRouting method called on the proxy returns routed[0], so the routed device is
        // whatever the test last put there.
        AudioRouting routing = (AudioRouting) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AudioRouting.class}, (proxy, method, args) -> routed[0]);
        // The update is posted to the main handler, so the receiver shows the speaker only after
        // idling.
        run(12, router, routing);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(speaker, output.h);
        // Capabilities are cleared and the same device is routed again; they stay null, so an
        // unchanged device triggers no update.
        output.audioCapabilities = null;
        run(12, router, routing);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(output.audioCapabilities);
        // Routing the headset updates the device and computes capabilities again.
        routed[0] = headset;
        run(12, router, routing);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(headset, output.h);
        assertTrue(output.audioCapabilities != null);
    }

    @Test
    public void stateKeepsItsValueWhenTheLooperIsDead() throws Exception {
        HandlerThread thread = new HandlerThread("dispatcher");
        thread.start();
        StateHolder state = new StateHolder();
        state.value = 1;
        state.dispatcher = new HandlerDispatcher(new Handler(thread.getLooper()));
        List<Object> seen = new ArrayList<>();
        state.observer = seen::add;
        // The looper is quit and the thread joined before the run, so nothing posted to it can be
        // delivered.
        thread.quit();
        thread.join();
        // The update still turns 1 into 2 in place, while the observer, reached only through the
        // dead looper, sees nothing.
        run(14, state, (StateUpdate) value -> (Integer) value + 1);
        assertEquals(2, state.value);
        assertEquals(List.of(), seen);
    }

    @Test
    public void keysMatchOnTheirField() {
        d02 registry = new d02();
        registry.h.put(new gz("front"), 1);
        registry.h.put(new gz("back"), 2);
        // A separate gz built from "front" removes the existing "front" entry, leaving only
        // "back".
        run(18, new o00(registry), Set.of(new gz("front")));
        assertEquals(1, registry.h.size());
        assertEquals("back", registry.h.keySet().iterator().next().a);
    }

    @Test
    public void lastCameraCompletesAndClears() {
        v00 tracker = new v00();
        Camera first = new Camera();
        Camera second = new Camera();
        tracker.c.add(first);
        tracker.c.add(second);
        v00.Release release = tracker.e;
        // Releasing the first of two cameras leaves the future pending; releasing the last
        // completes it and clears e.
        run(21, tracker, first);
        assertTrue(!release.future.isDone());
        run(21, tracker, second);
        assertTrue(release.future.isDone());
        assertNull(tracker.e);
    }

    @Test
    public void teardownReleasesOnce() {
        int[] calls = {0, 0, 0};
        CameraSession holder = new CameraSession();
        holder.surfaces = (SessionSurfaces) () -> calls[0]++;
        // Forcing the lazy value on the next line gives the teardown an instance to release.
        holder.lazyResource = new Lazy(() -> new ResourceHolder(() -> calls[1]++));
        ((Lazy) holder.lazyResource).getValue();
        HandlerThread thread = new HandlerThread("camera");
        SessionExecutor executor = new SessionExecutor(Executors.newSingleThreadExecutor());
        SessionOwner owner = new SessionOwner(holder, executor, thread);
        // Two runs: surfaces and resource are released once each, the callback fires both times,
        // and the executor's service ends up shut down.
        run(23, owner, (CompletionCallback) result -> calls[2]++);
        run(23, owner, (CompletionCallback) result -> calls[2]++);
        assertEquals(List.of(1, 1, 2), List.of(calls[0], calls[1], calls[2]));
        assertTrue(executor.service.isShutdown());
    }

    @Test
    public void provideOnlyOnce() {
        ProviderHolder holder = new ProviderHolder(new MediaPlayerHelper());
        Provider provider = () -> "value";
        // The first provide clears pending and stores the provider; a second one throws
        // IllegalStateException.
        run(26, holder, provider);
        assertNull(holder.pending);
        assertSame(provider, holder.provider);
        assertThrows(IllegalStateException.class, () -> run(26, holder, provider));
    }

    @Test
    public void resultsQueueUntilTheCollectorIsSet() {
        ResultCollector collector = new ResultCollector();
        Provider result = () -> "done";
        // Without a results list the provider is queued in pending; once the list exists, the
        // provider's value "done" is added.
        run(27, collector, result);
        assertEquals(List.of(result), collector.pending);
        collector.results = new ArrayList<>();
        run(27, collector, result);
        assertEquals(List.of("done"), collector.results);
    }
}

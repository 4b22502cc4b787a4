/*
 * Runs TaskRunnable2 synchronously on the test thread with a target and an integer id, and checks
 * what each id does to its target: 0 recreates an activity, 4 counts down a counter, 13 reports
 * capture progress, 14 runs a pending action, 16 replies with the network type, 17 drains a serial
 * queue, 19 checks idle time and 26 releases a pool. Work posted to the main looper runs only when
 * a test idles the Robolectric ShadowLooper, so asserts placed before and after an idle separate
 * the immediate effect from the posted one. Every test builds its own targets, so no state carries
 * between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnable2Test {
    /**
     * A fresh TaskRunnable2 per call, run in place, so anything asserted straight after the call
     * happened on the test thread.
     */
    private static void run(Object target, int id) {
        new TaskRunnable2(target, id).run();
    }

    @Test
    public void recreatesActivityUnlessFinishing() {
        // setup() takes the activity through create, start and resume, so the controller holds a
        // live instance that can be recreated.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        run(first, 0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The new instance shows up in the controller only after the main looper is idled.
        looper.idle();
        Activity second = controller.get();
        assertNotSame(first, second);
        // With SDK_INT forced to 25, id 0 takes its other branch; the finally puts 35 back even if
        // the run throws, so later steps see the same level as the first run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            run(second, 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // The application's private callback list is read by reflection: one entry means this
        // branch registered a single lifecycle callback, and its emptying after idle means the
        // callback removed itself once the recreation had run.
        List<?> callbacks = ReflectionHelpers.getField(second.getApplication(), "mActivityLifecycleCallbacks");
        assertEquals(1, callbacks.size());
        looper.idle();
        assertTrue(callbacks.isEmpty());
        Activity third = controller.get();
        assertNotSame(second, third);
        // A finishing activity is left alone, so the controller still holds the same instance
        // after idling.
        third.finish();
        run(third, 0);
        looper.idle();
        assertSame(third, controller.get());
    }

    @Test
    public void cleanupDropsCollectedIdsTellsDartAndReposts() {
        BinaryMessenger messenger = new BinaryMessenger();
        List<Object> sent = new ArrayList<>();
        // Records every message sent on this channel, so the test sees exactly which ids the
        // tracker reports as removed.
        messenger.setDartHandler("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                (message, reply) -> sent.add(message));
        ReferenceTracker tracker = new ReferenceTracker(new RemovalListener(new InstanceManagerApi(messenger)));
        // A reference registered under id 7 in all three maps and then enqueued, as if its
        // referent had been collected.
        TrackedReference known = new TrackedReference(new Object(), tracker.referenceQueue);
        tracker.referenceIds.put(known, 7L);
        tracker.strongInstances.put(7L, "instance");
        tracker.weakInstances.put(7L, known);
        known.enqueue();
        // A second enqueued reference with no id in the maps; it must be dropped without a
        // message, so only [7] is sent.
        new TrackedReference(new Object(), tracker.referenceQueue).enqueue();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Idling 3000 ms lets the tracker's delayed cleanup run at least once, with no run() call
        // from the test.
        looper.idleFor(Duration.ofMillis(3000));
        assertEquals(List.of(List.of(7L)), sent);
        assertTrue(tracker.referenceIds.isEmpty() && tracker.strongInstances.isEmpty() && tracker.weakInstances.isEmpty());
        // A task is still scheduled after cleanup, so the cleanup reposts itself.
        assertNotEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        // Once stopped is set, the next cleanup does not repost, leaving nothing scheduled.
        tracker.stopped = true;
        looper.idleFor(Duration.ofMillis(3000));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
    }

    @Test
    public void counterCompletesAtZeroFailsBelowAndSkipsCancelled() {
        // From 2, two id 4 runs reach 0 and complete the counter; a third run goes below zero and
        // is stored as an IllegalStateException in failure rather than thrown.
        PendingCounter counter = new PendingCounter(2);
        run(counter, 4);
        assertFalse(counter.completed);
        run(counter, 4);
        assertTrue(counter.completed);
        assertNull(counter.failure);
        run(counter, 4);
        assertTrue(counter.failure instanceof IllegalStateException);
        // A cancelled counter is neither decremented nor completed.
        PendingCounter cancelled = new PendingCounter(1);
        cancelled.cancelled = true;
        run(cancelled, 4);
        assertEquals(1, cancelled.remaining);
        assertFalse(cancelled.completed);
    }

    @Test
    public void captureStartNotifiesOnceAndNeverWhenAborted() {
        int[] calls = new int[2];
        CaptureCallback callback = new CaptureCallback() {
            public void notifyStarted() {
                calls[0]++;
            }

            public void notifyInProgress() {
                calls[1]++;
            }
        };
        // Two runs on request 1, then one on request 2 whose tracker is aborted; in total each
        // callback fires exactly once, so the aborted request adds no notification.
        ValueHolder holder = new ValueHolder(new ProcessingRequest(1, new CaptureTracker(callback)));
        CaptureCallbackHolder target = new CaptureCallbackHolder(holder);
        run(target, 13);
        run(target, 13);
        CaptureTracker aborted = new CaptureTracker(callback);
        aborted.aborted = true;
        holder.value = new ProcessingRequest(2, aborted);
        run(target, 13);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void pendingActionRunsOnceAndStaysIfItThrows() {
        int[] runs = {0};
        // After a successful run the action is cleared to null, so the second run does nothing.
        PendingAction pending = new PendingAction(() -> runs[0]++);
        run(pending, 14);
        run(pending, 14);
        assertEquals(1, runs[0]);
        assertNull(pending.action);
        Runnable failing = () -> {
            throw new IllegalStateException();
        };
        // A throwing action propagates its exception and stays in the field, so the action is
        // cleared only after it returns normally.
        pending.action = failing;
        assertThrows(IllegalStateException.class, () -> run(pending, 14));
        assertSame(failing, pending.action);
    }

    @Test
    public void networkTypeComesFromActiveNetworkCapabilities() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // The active network gets a cellular transport plus the internet capability.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), caps);
        List<Object> results = new ArrayList<>();
        ConnectivityRequest request = new ConnectivityRequest(new MethodResult() {
            public void success(Object result) {
                results.add(result);
            }

            public void error(String code, String message, Object details) {
            }

            public void notImplemented() {
            }
        }, new Connectivity(manager));
        // Capabilities are read again on each run: the first reply is ["mobile"], and after the
        // internet capability is removed the same cellular network replies ["none"].
        run(request, 16);
        shadowOf(caps).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        run(request, 16);
        assertEquals(List.of(List.of("mobile"), List.of("none")), results);
    }

    @Test
    public void serialExecutorRunsOneTaskPerTurnAndResubmitsWhatIsLeft() {
        List<Runnable> submitted = new ArrayList<>();
        // Submitted runnables are collected in a list rather than executed, so the test runs them
        // by hand.
        SerialExecutor serial = new SerialExecutor(submitted::add);
        List<String> ran = new ArrayList<>();
        serial.tasks.add(() -> serial.tasks.add(() -> ran.add("queued")));
        // While running is already true, id 17 neither runs a task nor submits anything.
        serial.running.set(true);
        run(serial, 17);
        assertTrue(submitted.isEmpty());
        serial.running.set(false);
        // Not running: id 17 runs the first queued task, which queues a second; running goes back
        // to false and one resubmission appears.
        run(serial, 17);
        assertFalse(serial.running.get());
        assertEquals(1, submitted.size());
        // The resubmitted runnable runs the remaining task; with the queue then empty it submits
        // nothing more, so the list stays at one.
        submitted.get(0).run();
        assertEquals(List.of("queued"), ran);
        assertEquals(1, submitted.size());
    }

    @Test
    public void idleMonitorFlagsResetAfterFiveMinutes() {
        MonitorTarget target = new MonitorTarget();
        PlaybackMonitor monitor = new PlaybackMonitor(new MonitorOwner(target));
        // 299999 ms is one under the five-minute threshold and sets nothing; 300000 sets
        // needsReset and zeroes the idle time, so the limit is inclusive.
        monitor.idleTimeMs = 299_999L;
        run(monitor, 19);
        assertFalse(target.needsReset);
        monitor.idleTimeMs = 300_000L;
        run(monitor, 19);
        assertTrue(target.needsReset);
        assertEquals(0L, monitor.idleTimeMs);
    }

    @Test
    public void poolReleasesEveryResourceAndNothingWithoutMap() {
        ResourcePool pool = new ResourcePool();
        // With no resource map, id 26 returns without error; with two entries, each is released
        // once.
        run(pool, 26);
        int[] released = {0};
        pool.resources = new ResourceMap();
        pool.resources.put("a", () -> released[0]++);
        pool.resources.put("b", () -> released[0]++);
        run(pool, 26);
        assertEquals(2, released[0]);
    }
}

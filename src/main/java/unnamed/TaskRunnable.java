/*
 * Packs one small task into a Runnable: taskId picks one of many actions, and target and argument
 * are cast to the types that action expects. The two-argument constructor fixes taskId to 7, while
 * the three-argument constructor takes any id, and any id without its own case, negative ones
 * included, runs the contact sync branch. Some branches hand work on: task 12 posts a new
 * TaskRunnable with id 13 to a handler, and the default branch posts a ContactSyncFinisher to the
 * main looper. A taskId paired with objects of the wrong types fails with ClassCastException only
 * when run() executes.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.os.Handler;
import android.os.Looper;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.jalbenix.messaging.ContactSyncJob;
import com.razorpay.$O0Oo$oo0o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;

public final class TaskRunnable implements Runnable {

    /**
     * Values 0 to 28 have their own case in run(); every other value takes the default branch.
     */
    public final int taskId;
    /**
     * target and argument have no fixed types; each case in run() casts them to its own, and
     * usually target is acted on while argument is passed to it.
     */
    public final Object target;
    public final Object argument;

    /**
     * Fixes taskId to 7, so run() stores the audio manager from context and then calls
     * callback.onAudioManagerReady().
     */
    public TaskRunnable(Context context, AudioManagerCallback callback) {
        taskId = 7;
        argument = context;
        target = callback;
    }

    // Runs the action selected by taskId on the bound target and argument.
    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // Tasks 0, 2, 3, 5 and 11 only pass target and argument on to a static method of
                // the target's class.
                $O0Oo$oo0o.a(($O0Oo$oo0o) target, (Context) argument);
                return;
            case 1:
                {
                    // Roles are reversed here: argument receives the call and target is its
                    // parameter.
                    z7 value = (z7)target;
                    ((mr1) argument).d(value);
                    return;
                }
            case 2: {
                AnyThreadResult.a((AnyThreadResult)target ,argument);
                return;
            }
            case 3: {
                AnyThreadSink.a((AnyThreadSink) target , argument);
                return;
            }
            case 4:
                {
                    nd owner = (nd)target;
                    Runnable runnable = (Runnable)argument;
                    // owner.a() sits in finally, so it runs even when runnable throws, and that
                    // exception still propagates afterwards.
                    try {
                        runnable.run();
                    }
                    finally {
                        owner.a();
                    }
                    return;
                }
            case 5: {
                AsyncProcessor.b((AsyncProcessor) target , (TotalCounter) argument);
                return;
            }
            case 6:
                {
                    ff source = (ff)target;
                    x52 action = (x52)argument;
                    // This call happens outside the lock, while guard.b() and the action both run
                    // holding guard.lock.
                    source.state.j();
                    jf guard = source.guard;
                    synchronized (guard.lock) {
                        guard.b();
                        action.run();
                    }
                    return;
                }
            case 7:
                {
                    Context context = (Context) argument;
                    AudioManagerCallback callback = (AudioManagerCallback) target;
                    // The manager goes into the static field before the callback runs, so the
                    // callback can already read it.
                    AudioDeviceModule.audioManager = (AudioManager) context.getSystemService("audio");
                    callback.onAudioManagerReady();
                    return;
                }
            case 8:
                ((MethodResult)target).success((LinkedHashMap)argument);
                return;
            case 9:
                {
                    bi owner = (bi)target;
                    synchronized ((fk0)argument) {}
                    c01 client = owner.b;
                    DefaultAnalyticsCollector collector = client.core.analyticsCollector;
                    // The event time is generated for the tracker's reading media period, and
                    // event 1013 is sent with an EventAction built from 27.
                    collector.sendEvent(collector.generateEventTime((MediaPeriodId)collector.mediaPeriodQueueTracker.readingMediaPeriod), 1013, new EventAction(27));
                    return;
                }
            case 10:
                {
                    bi owner = (bi)target;
                    z80 event = (z80)argument;
                    c01 client = owner.b;
                    EventQueues.enqueue(client.core.eventQueue, event);
                    return;
                }
            case 11:
                AudioSwitchManager.d((AudioSwitchManager)target, (Class)argument);
                return;
            case 12:
                {
                    bb3 router = (bb3)target;
                    AudioDeviceInfo routedDevice = ((AudioRouting)argument).getRoutedDevice();
                    // Task 12 reads the routed device and, when there is one, posts task 13 with
                    // it to the handler in router.l0, so the capability update runs on that
                    // handler's thread; a null routed device posts nothing.
                    if (routedDevice != null) {
                        ((Handler)router.l0).post(new TaskRunnable(13, router, routedDevice));
                    }
                    return;
                }

            case 13: {
                bb3 router = (bb3) target;
                AudioDeviceInfo info = (AudioDeviceInfo) argument;
                // Nothing happens while router.m0 is null or the sink has no capabilities
                // receiver.
                if ((ui)router.m0 != null) {
                    AudioCapabilitiesReceiver output = ((AudioSink)((AudioSinkHolder)router.owner).audioSink).audioCapabilitiesReceiver;
                    // Comparing with output.h skips the update when the same device is reported
                    // again; the stored device is replaced before new capabilities are computed
                    // for it.
                    if (output != null && !info.equals(output.h)) {
                        output.h = info;
                        output.onNewAudioCapabilities(AudioCapabilities.getCapabilities(output.context, output.audioAttributes, info));
                    }
                }
                return;
            }
            case 14: {
                StateHolder state = (StateHolder)target;
                // state.value keeps the new value even if the task below is dropped because the
                // dispatcher's looper thread is no longer alive.
                Object updated = state.value = ((StateUpdate)argument).apply(state.value);
                wn task = new wn(state , updated, 1);
                HandlerDispatcher dispatcher = (HandlerDispatcher) state.dispatcher;
                if (dispatcher.handler.getLooper().getThread().isAlive()) {
                    dispatcher.post(task);
                }
                return;
            }
            case 15:
                {
                    ReplyOrBarcodeHandler scanner = (ReplyOrBarcodeHandler)target;
                    Map map = (Map)argument;
                    EventSink sink = scanner.eventSink;
                    // With no event sink attached, the map is dropped; task 16 drops its error
                    // message the same way.
                    if (sink != null) {
                        sink.success(map);
                    }
                    return;
                }

            case 16: {
                ReplyOrBarcodeHandler scanner = (ReplyOrBarcodeHandler) target;
                String message = (String) argument;
                EventSink sink = scanner.eventSink;
                if (sink != null) {
                    // Errors carry a fixed error code, the given message, and no details.
                    sink.error("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                }
                return;
            }

            case 17: {
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) target;
                CameraCaptureSession session = (CameraCaptureSession) argument;
                // Reports an aborted capture sequence for the given session to the wrapped
                // callback, with -1 as the sequence id.
                wrapper.callback.onCaptureSequenceAborted(session, -1);
                return;
            }

            case 18: {
                o00 owner = (o00) target;
                Set removed = (Set) argument;
                d02 registry = owner.a;
                jm5.a();
                // All removals run under registry.a. For each removed key, keys in registry.h
                // whose a field equals the removed key's a field are first collected into a list
                // and removed after the scan, so registry.h is not changed while its key set is
                // being iterated; a removed key that matches nothing changes nothing.
                synchronized (registry.a) {
                    for (gz key : (Set<gz>) removed) {
                        Iterable keys = registry.h.keySet();
                        ArrayList matches = new ArrayList();
                        for (Object candidate : keys) {
                            gz entry = (gz) candidate;
                            if (!entry.a.equals(key.a)) {
                                continue;
                            }
                            matches.add(candidate);
                        }
                        int size = matches.size();
                        int index = 0;
                        while (index < size) {
                            Object match = matches.get(index);
                            ++index;
                            registry.h.remove((gz) match);
                        }
                    }
                }
                return;
            }

            case 19: {
                Camera camera = (Camera) target;
                CaptureConfig request = (CaptureConfig) argument;
                // Task 19 reaches the session through the camera's control to issue the request,
                // and task 20 replaces the control's session config.
                camera.getCameraControl().getSession().issueCaptureRequest(request);
                return;
            }

            case 20: {
                CameraControl control = (CameraControl) target;
                SessionConfig config = (SessionConfig) argument;
                control.getSession().setSessionConfig(config);
                return;
            }

            case 21: {
                v00 tracker = (v00) target;
                Camera camera = (Camera) argument;
                synchronized (tracker.a) {
                    tracker.c.remove(camera);
                    // The emptiness check follows the removal inside the lock, so it fires on
                    // whichever call leaves tracker.c empty, and only then are e and d cleared
                    // after e is called with null.
                    if (tracker.c.isEmpty()) {
                        tracker.e.a(null);
                        tracker.e = null;
                        tracker.d = null;
                    }
                }
                return;
            }

            case 22: {
                ((zd0) target).accept((fk) argument);
                return;
            }

            case 23: {
                shutdownSession();
                return;
            }

            case 24: {
                ((d23) target).v((e23) argument);
                return;
            }

            case 25: {
                EntryRegistry owner = (EntryRegistry) target;
                EntryListener listener = (EntryListener) argument;
                // Each entry of owner.entries is reported to the same listener, in the map's
                // forEach order.
                owner.entries.forEach((key, value) -> EntryRegistry.notifyListener(listener, owner, key, value));
                return;
            }

            case 26: {
                provideOnce();
                return;
            }

            case 27: {
                collectResult();
                return;
            }

            case 28: {
                nd0 handler = (nd0) target;
                ArrayList list = (ArrayList) argument;
                // Task 28 hands the list straight to the handler's result.
                handler.result.success(list);
                return;
            }

            default: {
                ContactSyncJob job = (ContactSyncJob) target;
                JobParameters parameters = (JobParameters) argument;
                // valid stays false when syncContacts throws, because the exception is swallowed,
                // so a failure reaches the finisher as false instead of propagating.
                boolean valid = false;
                try {
                    valid = job.syncContacts();
                } catch (Exception e) {
                }
                new Handler(Looper.getMainLooper()).post(new ContactSyncFinisher(2, job, parameters, valid));
            }
        }
    }

    /**
     * General constructor: the caller has to pass target and argument of the types that the chosen
     * taskId's case casts to.
     */
    public TaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }
    /**
     * The first call takes the pending value out of holder.pending and installs provider under
     * holder's lock. Later calls see holder.provider no longer equal to ProviderHolder.NO_PROVIDER
     * and go to Preconditions.error. pending.getClass() throws NullPointerException if
     * holder.pending was null.
     */
    private final void provideOnce() {
        ProviderHolder holder = (ProviderHolder) target;
        Provider provider = (Provider) argument;
        if (holder.provider != ProviderHolder.NO_PROVIDER) {
            Preconditions.error("provide() can be called only once.");
        } else {
            MediaPlayerHelper pending;
            synchronized (holder) {
                pending = holder.pending;
                holder.pending = null;
                holder.provider = provider;
            }
            pending.getClass();
        }
    }
    /**
     * Until collector.results is set, results are queued unresolved in collector.pending. Afterwards
     * each one is resolved with get() straight away, under the collector's lock.
     */
    private final void collectResult() {
        ResultCollector collector = (ResultCollector) target;
        Provider result = (Provider) argument;
        synchronized (collector) {
            if (collector.results == null) {
                collector.pending.add(result);
            } else {
                collector.results.add(result.get());
            }
        }
    }
    /**
     * Teardown. getAndSet makes the state reset and release block run at most once across repeated
     * calls. The executor shutdown and thread quit run on every call while owner.handlerThread is
     * set, and callback.a(null) always runs last.
     */
    private final void shutdownSession() {
        SessionOwner owner = (SessionOwner) target;
        CompletionCallback callback = (CompletionCallback) argument;
        CameraSession holder = owner.session;

        if (!((AtomicBoolean) holder.released).getAndSet(true)) {
            RequestState state = (RequestState) holder.requestState;
            // state.f is cleared before the lock is taken, while the rest of the request state is
            // reset under state.lock.
            state.f = false;
            synchronized (state.lock) {
                state.c = null;
                state.e = 0;
                state.d.clear();
            }
            ((SessionSurfaces) holder.surfaces).release();
            // Only a lazy resource that already exists is released; checking isInitialized() first
            // keeps getValue() from creating one just to release it.
            if (((Lazy) holder.lazyResource).isInitialized()) {
                ResourceHolder value = (ResourceHolder) ((Lazy) holder.lazyResource).getValue();
                synchronized (value.c) {
                    // released is set by the first release, so a second release throws
                    // IllegalStateException.
                    if (value.released) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((CameraResource) value.owner.resource.get()).release();
                    value.released = true;
                }
            }
        }
        if (owner.handlerThread != null) {
            Executor executor = owner.executor;
            // Executors of other types are not shut down; only the handler thread is quit.
            if (executor instanceof SessionExecutor) {
                SessionExecutor serialExecutor = (SessionExecutor) executor;
                synchronized (serialExecutor.X) {
                    if (!serialExecutor.service.isShutdown()) {
                        serialExecutor.service.shutdown();
                    }
                }
            }
            owner.handlerThread.quit();
        }
        callback.a(null);
    }
}

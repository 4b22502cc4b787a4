/*
 * Runnable that performs one of many unrelated small tasks, chosen by taskId; run casts target to
 * the type that task expects, so the id and target must match or run throws ClassCastException.
 * Ids 0 to 28 have their own cases, and every other id, including negatives, goes to the default
 * EglRenderer branch. State lives in the target objects, not here. Case 1 reposts the tracker's
 * cleanup task and case 17 submits a new task to the same executor, so those tasks repeat until a
 * stop flag or an empty queue ends them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;
import org.webrtc.EglRenderer;

public final class TaskRunnable2 implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable2(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Always builds task 20, which completes the completer with null; the token argument is not
     * stored.
     */
    public TaskRunnable2(Completer completer, Token token) {
        this.taskId = 20;
        this.target = completer;
    }

    @Override
    public final void run() {
        boolean z;
        switch (this.taskId) {
            case 0:
                // Recreates the activity unless it is finishing. On API 28 and later it calls
                // recreate directly; otherwise it tries a reflective relaunch path and falls back
                // to a plain recreate when that path is unavailable, finds a null token or main
                // thread, or throws.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRecreation.mainHandler;
                    Method method = ActivityRecreation.relaunchMethod;
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 28) {
                        activity.recreate();
                        return;
                    }
                    // z is false only on API 26 or 27 when the relaunch method was not found; for
                    // example API 27 with a null method skips the reflective path entirely.
                    if ((i != 26 && i != 27) || method != null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z && (ActivityRecreation.performStopMethod != null || ActivityRecreation.legacyPerformStopMethod != null)) {
                        try {
                            Object token = ActivityRecreation.tokenField.get(activity);
                            if (token != null) {
                                Object mainThread = ActivityRecreation.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                    // Callbacks are registered before the relaunch and a PairTask
                                    // with them and the token is posted; the finally block posts
                                    // the PairRunnable with the application and callbacks even if
                                    // invoke throws.
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    handler.post(new PairTask(1, callbacks, token));
                                    try {
                                        if (i == 26 || i == 27) {
                                            // Only API 26 and 27 invoke the relaunch method; other
                                            // pre-28 levels that reach here call recreate inside
                                            // the same callback setup.
                                            method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new PairRunnable(2, application, callbacks));
                                    }
                                    return;
                                }
                            }
                        } catch (Throwable th) {
                            // Any failure of the reflective path falls back to a plain recreate.
                        }
                    }
                    activity.recreate();
                }
                return;
            case 1:
                // Drains collected references, then reposts the tracker's cleanup task after
                // cleanupDelay; once stopped is true nothing is drained or posted, which ends the
                // cycle.
                ReferenceTracker tracker = (ReferenceTracker) this.target;
                if (!tracker.stopped) {
                    while (true) {
                        TrackedReference reference = (TrackedReference) ((ReferenceQueue) tracker.referenceQueue).poll();
                        if (reference == null) {
                            ((Handler) tracker.handler).postDelayed((TaskRunnable2) tracker.cleanupTask, tracker.cleanupDelay);
                            return;
                        }
                        // Each reference maps to a Long id; removing it from referenceIds,
                        // strongInstances and weakInstances drops the local entries, then the id
                        // is sent as a one-element list on the removeStrongReference channel with
                        // a RemovalCallback holding the same id. A reference with no id is
                        // skipped.
                        Long l = (Long) TypeCasts.asMutableMap((HashMap) tracker.referenceIds).remove(reference);
                        if (l != null) {
                            ((HashMap) tracker.strongInstances).remove(l);
                            ((HashMap) tracker.weakInstances).remove(l);
                            RemovalListener listener = (RemovalListener) tracker.listener;
                            long longValue = l.longValue();
                            InstanceManagerApi api = (InstanceManagerApi) listener.api;
                            new MessageChannel(api.messenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", (ApiCodec) InstanceManagerApi.codec.getValue(), null).send(SingletonLists.of(l), new ReplyAdapter(new RemovalCallback(longValue, 0), 1));
                        }
                    }
                }
                return;
            case 2:
                ((ResultHandler) this.target).notImplemented();
                return;
            case 3:
                ((StreamSink) this.target).endOfStream();
                return;
            case 4:
                // Counts down one pending unit under the lock unless cancelled. Reaching exactly
                // zero completes the counter; going below zero records an IllegalStateException as
                // the failure instead. For example remaining 1 becomes 0 and completes, while
                // remaining 0 becomes -1 and fails.
                PendingCounter counter = (PendingCounter) this.target;
                synchronized (counter.lock) {
                    if (!counter.cancelled) {
                        long j = counter.remaining - 1;
                        counter.remaining = j;
                        if (j <= 0) {
                            if (j < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (counter.lock) {
                                    counter.failure = illegalStateException;
                                }
                            } else {
                                counter.complete();
                            }
                        }
                    }
                }
                return;
            case 5:
                ReceiverRegistration registration = (ReceiverRegistration) this.target;
                ((Context) registration.context).unregisterReceiver((NoisyReceiver) registration.receiver);
                return;
            case 6:
                NoisyReceiver noisyReceiver = (NoisyReceiver) this.target;
                // Acts only while the receiver's registration is still active, then calls
                // updatePlayWhenReady(3, false) on the listener's player.
                if (noisyReceiver.registration.active) {
                    noisyReceiver.listener.player.updatePlayWhenReady(3, false);
                    return;
                }
                return;
            case 7:
                Client client = ((ClientHolder) this.target).client;
                if (client.isConnected()) {
                    client.disconnect();
                    return;
                }
                return;
            case 8:
                Handles.release(((ReleasableEntry) this.target).handle);
                return;
            case 9:
                ((ResultDispatcher) this.target).dispatch(-1, new ResultCode(12));
                return;
            case 10:
                Handles.release(((OutputState) this.target).handle);
                return;
            case 11:
                Worker worker = (Worker) this.target;
                Coroutines.runBlocking(new SuspendBlock(worker, null, 2));
                return;
            case 12:
                Runnable runnable = (Runnable) this.target;
                // Sets the running thread's priority to -3 before running the wrapped runnable;
                // the priority is not restored afterwards, so it stays on that thread.
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            case 13:
                // The request may already be gone, in which case nothing happens.
                ProcessingRequest request = (ProcessingRequest) ((ValueHolder) ((CaptureCallbackHolder) this.target).requestHolder).value;
                if (request != null) {
                    Logger.debug("ProcessingRequest", "onCaptureStarted: request ID = " + request.requestId);
                    CaptureTracker captureTracker = request.tracker;
                    CaptureCallback captureCallback = captureTracker.callback;
                    Threads.checkMainThread();
                    // This task signals started and in-progress at most once per tracker:
                    // captureStarted is set before notifying, and an aborted tracker is never
                    // notified.
                    if (!captureTracker.aborted && !captureTracker.captureStarted) {
                        captureTracker.captureStarted = true;
                        captureCallback.notifyStarted();
                        captureCallback.notifyInProgress();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                PendingAction pendingAction = (PendingAction) this.target;
                Runnable runnable2 = pendingAction.action;
                // Runs the pending action and then clears it, so a later run finds null and does
                // nothing; if the action throws, it is not cleared.
                if (runnable2 != null) {
                    runnable2.run();
                    pendingAction.action = null;
                    return;
                }
                return;
            case 15:
                Scheduler.drain((Scheduler) this.target);
                return;
            case 16:
                ConnectivityRequest connectivityRequest = (ConnectivityRequest) this.target;
                ResultCallback resultCallback = connectivityRequest.result;
                ConnectivityManager connectivityManager = (ConnectivityManager) connectivityRequest.connectivity.manager;
                // Reports the network type derived from the capabilities of the currently active
                // network to the result callback.
                resultCallback.success(NetworkTypes.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            case 17:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue concurrentLinkedQueue = serialExecutor.tasks;
                AtomicBoolean atomicBoolean = serialExecutor.running;
                // The compare-and-set lets only one run drain at a time; a run that loses returns
                // at once. Each run executes at most one queued task, and the finally block clears
                // the flag and, if tasks remain, submits a fresh task 17, so the queue is worked
                // through one task per execution even when a task throws.
                if (atomicBoolean.compareAndSet(false, true)) {
                    try {
                        Runnable runnable3 = (Runnable) concurrentLinkedQueue.poll();
                        if (runnable3 != null) {
                            runnable3.run();
                        }
                        return;
                    } finally {
                        atomicBoolean.set(false);
                        if (!concurrentLinkedQueue.isEmpty()) {
                            executor.execute(new TaskRunnable2(serialExecutor, 17));
                        }
                    }
                } else {
                    return;
                }
            case 18:
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                // Sends event 1028 built with EventAction(22) before releasing the listeners, so
                // they still receive that event.
                dispatcher.sendEvent(dispatcher.createEventTime(), 1028, new EventAction(22));
                dispatcher.listeners.release();
                return;
            case 19:
                PlaybackMonitor monitor = (PlaybackMonitor) this.target;
                // 300000 ms is five minutes; once idle time reaches it the owner's target is
                // flagged for reset and the idle counter restarts from zero.
                if (monitor.idleTimeMs >= 300000L) {
                    ((MonitorTarget) monitor.owner.target).needsReset = true;
                    monitor.idleTimeMs = 0L;
                    return;
                }
                return;
            case 20:
                ((Completer) this.target).complete(null);
                return;
            case 21:
                ((SnapshotCallback) this.target).onError(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            case 22:
                ((CloseableResource) this.target).close();
                return;
            case 23:
                FrameStage frameStage = (FrameStage) this.target;
                // closing is set before update so the update sees the stage as closing; case 25
                // does the same for a SurfaceStage.
                frameStage.closing = true;
                frameStage.update();
                return;
            case 24:
                ((StageHost) this.target).callback.signal();
                return;
            case 25:
                SurfaceStage surfaceStage = (SurfaceStage) this.target;
                surfaceStage.closing = true;
                surfaceStage.update();
                return;
            case 26:
                AbstractMap map = (ResourceMap) ((ResourcePool) this.target).resources;
                // Releases every pooled resource in the map; a null map means nothing to release,
                // and the map itself is left in place.
                if (map != null) {
                    for (PooledResource resource : (Collection<PooledResource>) map.values()) {
                        resource.release();
                    }
                    return;
                }
                return;
            case 27:
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection) this.target);
                return;
            case 28:
                EglBase14Impl.EglConnection.a((EglBase14Impl.EglConnection) this.target);
                return;
            default:
                EglRenderer.h((EglRenderer) this.target);
                return;
        }
    }
}

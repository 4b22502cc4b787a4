/*
 * ResultReceiver that turns one OngoingCallService start report into Dart's boolean reply. It
 * compares the generation captured at the start with the activity's current callGeneration.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.jalbenix.messaging.MainActivity;

/**
 * Receives OngoingCallService's 0 (started) or 1 (failed) for one start. A report for an older
 * generation, after a later start or stop, replies false and leaves inCall alone.
 */
public final class CallResultReceiver extends ResultReceiver {
    public final int generation;
    public final MainActivity activity;
    public final MethodResult result;

    public CallResultReceiver(int generation, MainActivity activity, MethodResult result, Handler handler) {
        super(handler);
        this.generation = generation;
        this.activity = activity;
        this.result = result;
    }

    @Override
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        // Both conditions must hold. For example, generation 3 with callGeneration now 4 gives
        // false even for code 0, and code 1 gives false at any generation.
        boolean started = generation == activity.callGeneration && resultCode == 0;
        if (started) {
            activity.inCall = true;
        }
        // Every report gets exactly one reply, whether true or false.
        result.success(started);
    }
}

/*
 * Failure listener for the SMS consent task. It unregisters the activity's SMS receiver before
 * replying, so no later broadcast reaches a request that Dart was already told had failed. The
 * exception's own message is not passed on.
 */
package unnamed;

import com.jalbenix.messaging.MainActivity;

/** Kind 9: the consent request failed; the receiver is removed and Dart gets the error. */
public final class ConsentFailureListener implements Task.FailureListener {
    public final int kind;
    public final MainActivity activity;
    public final MethodResult result;

    public ConsentFailureListener(int kind, MainActivity activity, MethodResult result) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void onFailure(Exception error) {
        activity.unregisterSmsReceiver();
        result.error("otp_consent_unavailable", "SMS consent unavailable", null);
    }
}

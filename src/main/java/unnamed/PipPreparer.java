/*
 * Callback for Dart's answer to preparePip. Any success value enters picture-in-picture, while an
 * error or a notImplemented reply leaves the activity as it is.
 */
package unnamed;

import com.jalbenix.messaging.MainActivity;

/** Kind 1: Dart's reply to preparePip; only a success enters picture-in-picture. */
public final class PipPreparer implements MethodResult {
    public final MainActivity activity;
    public final int kind;

    public PipPreparer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void success(Object result) {
        activity.enterPip();
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
    }

    @Override
    public final void notImplemented() {
    }
}

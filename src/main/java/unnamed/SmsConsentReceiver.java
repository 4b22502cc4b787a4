/*
 * Broadcast receiver for the SMS consent flow. When the broadcast carries a consent intent, it
 * starts that screen with startActivityForResult. The fixed request code identifies the answer
 * when it returns to the activity's result handling.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalbenix.messaging.MainActivity;

/** Kind 2: on SMS_RETRIEVED, opens the consent screen that Play services put in the broadcast. */
public final class SmsConsentReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int kind;

    public SmsConsentReceiver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Without a consent intent (a timeout) there is nothing to show.
        Intent consent = intent.getParcelableExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
        if (consent != null) {
            activity.startActivityForResult(consent, 18436);
        }
    }
}

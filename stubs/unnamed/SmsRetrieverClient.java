// Stand-in for Play services' SMS retriever client (a host that can't run here): the consent request
// is accepted; the SMS then arrives as the SMS_RETRIEVED broadcast that a run or test sends.
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class SmsRetrieverClient {
    public static final Object API = new Object();

    public SmsRetrieverClient(Context context, Activity activity, Object api, ClientOptions options,
            ApiSettings settings) {
    }

    /**
     * Returns a task that has already succeeded with a null result; the real client's task
     * completes only after Play services answers.
     */
    public Task startSmsUserConsent() {
        return new Task(null, null);
    }
}

// Stand-in for the media player's becoming-noisy manager: the context, its receiver, and whether it is registered.
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class ReceiverRegistration {
    public final Context context;
    public final NoisyReceiver receiver;
    public boolean active;

    public ReceiverRegistration(Context context, Handler eventHandler, NoisyListener listener) {
        this.context = context;
        this.receiver = new NoisyReceiver(this, eventHandler, listener);
    }
}

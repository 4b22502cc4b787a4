// Stand-in for the media player's becoming-noisy receiver: the broadcast pauses playback on the event handler.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

public final class NoisyReceiver extends BroadcastReceiver {
    public final ReceiverRegistration registration;
    public final Handler eventHandler;
    public final NoisyListener listener;

    public NoisyReceiver(ReceiverRegistration registration, Handler eventHandler, NoisyListener listener) {
        this.registration = registration;
        this.eventHandler = eventHandler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            eventHandler.post(new TaskRunnable2(this, 6));
        }
    }
}

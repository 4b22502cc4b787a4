// Stand-in for the media player's argument-less analytics events; kind 29 is video input format changed.
package unnamed;

public final class SimpleEventAction implements ListenerEvent {
    public final int kind;

    public SimpleEventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(PlayerEventListener listener) {
        listener.onVideoInputFormatChanged();
    }
}

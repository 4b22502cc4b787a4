// Stand-in for the media player's two-argument analytics events; kind 11 is video disabled (event time, stats).
package unnamed;

public final class ArgEventAction implements ListenerEvent {
    public final Object first;
    public final Object second;
    public final int kind;

    public ArgEventAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void invoke(PlayerEventListener listener) {
        listener.onVideoDisabled((EventTime) first, (DecoderStats) second);
    }
}

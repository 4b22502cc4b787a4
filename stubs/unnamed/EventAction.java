// Stand-in for the media player's merged listener events; kind 22 tells a listener the player was released.
package unnamed;

public final class EventAction {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    public void invoke(AnalyticsListener listener) {
        listener.onPlayerReleased();
    }
}

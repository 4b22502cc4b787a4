// Stand-in for the media player's listener adapter that hands events to its component listener.
package unnamed;

public class PlayerListenerAdapter {
    public final ComponentListener componentListener;

    public PlayerListenerAdapter(ComponentListener componentListener) {
        this.componentListener = componentListener;
    }
}

// Stand-in for the media player's component listener, tied to its player.
package unnamed;

public class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}

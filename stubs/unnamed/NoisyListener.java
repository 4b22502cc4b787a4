// Stand-in for the media player's component listener, which pauses its player when audio becomes noisy.
package unnamed;

public final class NoisyListener {
    public final PlayerCore player;

    public NoisyListener(PlayerCore player) {
        this.player = player;
    }
}

// Stand-in for the media player's playback parameters (the speed).
package unnamed;

public final class PlaybackSpeed {
    public final float speed;

    public PlaybackSpeed(float speed) {
        this.speed = speed;
    }
}

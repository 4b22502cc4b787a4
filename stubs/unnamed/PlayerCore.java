// Stand-in for the media player engine (plain): keeps play-when-ready and the reason of its last change.
package unnamed;

public final class PlayerCore {
    public boolean playWhenReady;
    public int changeReason;

    public void updatePlayWhenReady(int reason, boolean playWhenReady) {
        this.changeReason = reason;
        this.playWhenReady = playWhenReady;
    }
}

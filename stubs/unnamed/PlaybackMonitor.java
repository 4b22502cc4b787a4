// Stand-in for the media player's idle monitor: idle time counted for its owner.
package unnamed;

public final class PlaybackMonitor {
    public final MonitorOwner owner;
    public long idleTimeMs;

    public PlaybackMonitor(MonitorOwner owner) {
        this.owner = owner;
    }
}

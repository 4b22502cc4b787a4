// Stand-in for the media player's owner of an idle monitor: the target it flags.
package unnamed;

public final class MonitorOwner {
    public final Object target;

    public MonitorOwner(Object target) {
        this.target = target;
    }
}

// Stand-in for the media player's component that an idle monitor flags for a reset.
package unnamed;

public final class MonitorTarget {
    public boolean needsReset;
}

// Stand-in for the media player's analytics listener, as far as its callers use it.
package unnamed;

public interface AnalyticsListener {
    void onPlayerReleased();
}

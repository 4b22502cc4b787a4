// Stand-in for the media player (ExoPlayerImpl): its listeners and the video state it keeps.
package unnamed;

public class PlayerImpl {
    public final ListenerSet listeners = new ListenerSet();
    public final ListenerSet cueListeners = new ListenerSet();
    public final AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    public VideoSize videoSize;
    public MediaFormat videoFormat;
}

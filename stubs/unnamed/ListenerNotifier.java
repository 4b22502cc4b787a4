// Stand-in for the media player's cue notification helper.
package unnamed;

public final class ListenerNotifier {
    private ListenerNotifier() {
    }

    /** Sends the cues as event 27. */
    public static void notifyCues(ListenerSet listeners, CueGroup cues) {
        listeners.sendEvent(27, listener -> listener.onCues(cues));
    }
}

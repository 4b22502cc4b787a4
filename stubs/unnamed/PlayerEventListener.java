// Stand-in for the media player's player and analytics listener.
package unnamed;

public interface PlayerEventListener {
    default void onCues(CueGroup cues) {
    }

    default void onVideoSizeChanged(VideoSize size) {
    }

    default void onVideoInputFormatChanged() {
    }

    default void onVideoDisabled(EventTime time, DecoderStats stats) {
    }

    default void onEvents(int eventFlag) {
    }
}

// Stand-in for the media player (a renderer): keeps the playback state it is given and its track groups.
package unnamed;

import java.util.List;

public final class PlayerEngine implements PlayerController {
    /** Alternative tracks of one type; selected is the index of the playing one, -1 for none. */
    public static final class TrackGroup {
        public final boolean video;
        public final TrackFormat[] formats;
        public int selected = -1;

        public TrackGroup(boolean video, TrackFormat... formats) {
            this.video = video;
            this.formats = formats;
        }
    }

    public final List<TrackGroup> groups;
    public long position;
    public long bufferedPosition;
    public int itemIndex;
    public int repeatMode;
    public float volume = 1f;
    public PlaybackSpeed speed = new PlaybackSpeed(1f);
    public boolean playWhenReady;

    public PlayerEngine(TrackGroup... groups) {
        this.groups = List.of(groups);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    public int getCurrentItemIndex() {
        return itemIndex;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * Keeps the volume unclamped, while ExoPlayer clamps it to the range 0 to 1.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setPlaybackSpeed(PlaybackSpeed speed) {
        this.speed = speed;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Stores the target and ignores repeatingCurrentItem, while ExoPlayer hands seeks to its
     * playback thread.
     */
    public void seekTo(int itemIndex, long position, boolean repeatingCurrentItem) {
        this.itemIndex = itemIndex;
        this.position = position;
    }
}

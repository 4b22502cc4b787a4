// Stand-in for the video-player plugin's player: its media player, track selector, and track lists and selection.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VideoPlayer implements PlayerApi {
    public record AudioTrackData(long groupIndex, long trackIndex, String label, String language, boolean selected,
            Long bitrate, String codec) {
    }

    public final PlayerController player;
    public final VideoTrackSelector trackSelector;

    public VideoPlayer(PlayerEngine player, VideoTrackSelector trackSelector) {
        this.player = player;
        this.trackSelector = trackSelector;
    }

    public List<AudioTrackData> getAudioTracks() {
        List<AudioTrackData> tracks = new ArrayList<>();
        List<PlayerEngine.TrackGroup> groups = ((PlayerEngine) player).groups;
        for (int g = 0; g < groups.size(); g++) {
            PlayerEngine.TrackGroup group = groups.get(g);
            for (int t = 0; !group.video && t < group.formats.length; t++) {
                TrackFormat f = group.formats[t];
                tracks.add(new AudioTrackData(g, t, f.label, f.language, group.selected == t, f.bitrate, f.codecs));
            }
        }
        return tracks;
    }

    public List<VideoTrackData> getVideoTracks() {
        List<VideoTrackData> tracks = new ArrayList<>();
        List<PlayerEngine.TrackGroup> groups = ((PlayerEngine) player).groups;
        for (int g = 0; g < groups.size(); g++) {
            PlayerEngine.TrackGroup group = groups.get(g);
            for (int t = 0; group.video && t < group.formats.length; t++) {
                TrackFormat f = group.formats[t];
                tracks.add(new VideoTrackData(g, t, f.label, group.selected == t, f.bitrate, f.width, f.height,
                        f.frameRate, f.codecs));
            }
        }
        return tracks;
    }

    public void selectAudioTrack(long groupIndex, long trackIndex) {
        select(false, groupIndex, trackIndex);
    }

    public void selectVideoTrack(long groupIndex, long trackIndex) {
        select(true, groupIndex, trackIndex);
    }

    private void select(boolean video, long groupIndex, long trackIndex) {
        PlayerEngine.TrackGroup group = ((PlayerEngine) player).groups.get((int) groupIndex);
        if (group.video != video || trackIndex < 0 || trackIndex >= group.formats.length) {
            throw new IllegalArgumentException("No " + (video ? "video" : "audio") + " track " + groupIndex + "/" + trackIndex);
        }
        group.selected = (int) trackIndex;
    }
}

/*
 * Immutable value holding one video track's group and track indexes, label and selection flag,
 * plus nullable bitrate, size, frame rate and codec. toList() packs all nine fields in constructor
 * order. equals() and hashCode() both go through that list, so instances with matching field
 * values compare equal and hash alike.
 */
package unnamed;

import java.util.List;

public final class VideoTrackData {
    public final long groupIndex;

    public final long trackIndex;

    public final String label;

    public final boolean selected;

    public final Long bitrate;

    public final Long width;

    public final Long height;

    public final Double frameRate;

    public final String codec;

    public VideoTrackData(long groupIndex, long trackIndex, String label, boolean selected, Long bitrate, Long width, Long height, Double frameRate, String codec) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.selected = selected;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.codec = codec;
    }

    public String toString() {
        return "ExoPlayerVideoTrackData(groupIndex=" + groupIndex + ", trackIndex=" + trackIndex + ", label=" + label + ", isSelected=" + selected + ", bitrate=" + bitrate + ", width=" + width + ", height=" + height + ", frameRate=" + frameRate + ", codec=" + codec + ")";
    }

    /**
     * This order defines equality and hashing; a new field must be added here to take part in
     * either.
     */
    public List<Object> toList() {
        return ListFactory.listOf(new Object[]{groupIndex, trackIndex, label, selected, bitrate, width, height, frameRate, codec});
    }

    /**
     * Returns false for null or another type before the identity check, then compares the two
     * field lists.
     */
    public boolean equals(Object other) {
        if (!(other instanceof VideoTrackData)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        return Equality.areEqual(toList(), ((VideoTrackData) other).toList());
    }

    public int hashCode() {
        return toList().hashCode();
    }
}

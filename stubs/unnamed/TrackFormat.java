// Stand-in for the media player's track format; null marks an unknown value.
package unnamed;

public final class TrackFormat {
    public final String label;
    public final String language;
    public final String codecs;
    /**
     * Bitrate, size and frame rate are boxed here and null when unknown, while the media player's
     * Format keeps them as numbers and marks unknown with -1.
     */
    public final Long bitrate;
    public final Long width;
    public final Long height;
    public final Double frameRate;

    public TrackFormat(String label, String language, String codecs, Long bitrate, Long width, Long height, Double frameRate) {
        this.label = label;
        this.language = language;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }
}

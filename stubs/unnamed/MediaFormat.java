// Stand-in for the media player's media format (ExoPlayer Format).
package unnamed;

public final class MediaFormat {
    public final String sampleMimeType;

    public MediaFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}

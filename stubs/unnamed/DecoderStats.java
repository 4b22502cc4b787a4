// Stand-in for the media player's decoder counters.
package unnamed;

public final class DecoderStats {
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}

// Stand-in for the media player's video-size-changed event.
package unnamed;

public final class VideoSizeEvent implements ListenerEvent {
    public final VideoSize size;

    public VideoSizeEvent(VideoSize size) {
        this.size = size;
    }

    @Override
    public void invoke(PlayerEventListener listener) {
        listener.onVideoSizeChanged(size);
    }
}

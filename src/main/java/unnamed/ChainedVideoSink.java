/*
 * Forwards video frame metadata callbacks to the listener held in sink, and links to a further
 * ChainedVideoSink through next; both references are set only by player messages in handleMessage.
 * Frame callbacks go to sink alone, never along next. releaseChain and clearChain walk next
 * recursively to the end of the chain and do nothing else at any link.
 */
package unnamed;

import android.media.MediaFormat;

public final class ChainedVideoSink
        implements VideoFrameMetadataListener,
        PlayerMessageTarget {

    public VideoFrameMetadataListener sink;
    public ChainedVideoSink next;

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, TrackFormat format, MediaFormat mediaFormat) {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if handleMessage replaces sink in between.
        VideoFrameMetadataListener sink = this.sink;
        if (sink != null) {
            sink.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }

    public final void releaseChain() {
        ChainedVideoSink chainedVideoSink = next;
        if (chainedVideoSink != null) {
            chainedVideoSink.releaseChain();
        }
    }

    public final void clearChain() {
        ChainedVideoSink chainedVideoSink = next;
        if (chainedVideoSink != null) {
            chainedVideoSink.clearChain();
        }
    }

    public ChainedVideoSink() {
    }

    @Override
    public final void handleMessage(int messageType, Object payload) {
        // Message 7 sets the sink, 8 sets the next link, and 10000 with a non-null payload calls
        // MediaPlayerHelper.rejectSphericalSurfaceView(). Every other type is ignored.
        switch (messageType) {
            // The nested switch only splits 8 and 10000 from the ignored types, so it behaves like
            // one flat switch.
            default: {
                switch (messageType) {
                    default: {
                        return;
                    }
                    case 10000: {
                        if (payload == null) return;
                        MediaPlayerHelper.rejectSphericalSurfaceView();
                        return;
                    }
                    case 8: {
                        // The cast is checked at runtime: a payload of another type throws
                        // ClassCastException, and a null payload clears the link.
                        this.next = (ChainedVideoSink) payload;
                        break;
                    }
                }
                break;
            }
            case 7: {
                this.sink = (VideoFrameMetadataListener) payload;
                break;
            }
        }
    }
}

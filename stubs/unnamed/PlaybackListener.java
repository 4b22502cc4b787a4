// Stand-in for the media player's RTSP playback event listener.
package unnamed;

public interface PlaybackListener {
    /** trackTimings holds the RtpInfoParser timings of the RTP-Info header. */
    void onPlaybackStarted(long startPositionUs, FixedList trackTimings);

    void onSetupCompleted();

    void onPlaybackError(RtspPlaybackException error);
}

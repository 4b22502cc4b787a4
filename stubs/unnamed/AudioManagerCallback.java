// Stand-in for the WebRTC audio device module's callback once the audio manager is known.
package unnamed;

public interface AudioManagerCallback {
    void onAudioManagerReady();
}

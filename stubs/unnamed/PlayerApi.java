// Stand-in for the video-player plugin's per-player host API that commands are sent to.
package unnamed;

public interface PlayerApi {
}

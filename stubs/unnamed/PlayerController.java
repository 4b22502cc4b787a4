// Stand-in for the media player's public player interface.
package unnamed;

public interface PlayerController {
}

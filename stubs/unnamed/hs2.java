// Stand-in for the media player's player-message target.
package unnamed;

public interface hs2 {
    void z(int messageType, Object payload);
}

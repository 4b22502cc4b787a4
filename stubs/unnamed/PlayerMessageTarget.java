// Stand-in for the media player's player-message target.
package unnamed;

public interface PlayerMessageTarget {
    void handleMessage(int messageType, Object payload);
}

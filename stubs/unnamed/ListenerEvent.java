// Stand-in for the media player's listener-set event: a call made on each listener.
package unnamed;

public interface ListenerEvent {
    void invoke(PlayerEventListener listener);
}

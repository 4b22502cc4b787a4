// Stand-in for the Flutter message channel's handler of incoming messages (the plugin API's entry point).
package unnamed;

public interface MessageHandler {
    void onMessage(Object message, Reply callback);
}

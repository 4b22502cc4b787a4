// Stand-in for the Flutter engine's binary messenger. No Dart runs here, so messages pass as Java
// objects: the app sets handlers by channel name, and the Dart side (a test or the start example)
// sets its own handlers and sends messages to the app's.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class BinaryMessenger {
    public interface Handler {
        void onMessage(Object message, MethodResult reply);
    }

    private final Map<String, Handler> appHandlers = new HashMap<>();
    private final Map<String, Handler> dartHandlers = new HashMap<>();

    public void setMessageHandler(String channel, Handler handler) {
        appHandlers.put(channel, handler);
    }

    /** The app's message to Dart; dropped when Dart has no handler on the channel. */
    public void send(String channel, Object message, MethodResult reply) {
        Handler handler = dartHandlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, reply != null ? reply : new MethodResult() {
                @Override
                public void success(Object result) {
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                }

                @Override
                public void notImplemented() {
                }
            });
        }
    }

    /** The Dart side's handler for messages that the app sends on a channel. */
    public void setDartHandler(String channel, Handler handler) {
        dartHandlers.put(channel, handler);
    }

    /** A message from the Dart side to the app; with no handler set it is not implemented. */
    public void sendFromDart(String channel, Object message, MethodResult reply) {
        Handler handler = appHandlers.get(channel);
        if (handler == null) {
            // Flutter answers with an empty reply when no handler is set, which a method channel
            // reports as not implemented; this calls notImplemented() directly.
            reply.notImplemented();
        } else {
            handler.onMessage(message, reply);
        }
    }
}

// Stand-in for the Flutter plugin API's message handler (BasicMessageChannel.MessageHandler).
package unnamed;

public interface BasicMessageHandler {
    void onMessage(Object message, ReplyOrBarcodeHandler reply);
}

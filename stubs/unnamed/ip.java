// Stand-in for the Flutter plugin API's message handler (BasicMessageChannel.MessageHandler).
package unnamed;

public interface ip {
    void n(Object message, sb reply);
}

// Stand-in for a bundled library's class under its shortened name (members added by its callers' issues).
package unnamed;

public class MessageChannel {
    private BinaryMessenger messenger;
    private String name;
    private ApiCodec codec;

    /** A pigeon channel on the Flutter messenger; the task queue is not used. */
    public MessageChannel(BinaryMessenger messenger, String name, ApiCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sends message to the Dart side on this channel; Dart's answer goes to reply. */
    public void send(Object message, MethodResult reply) {
        messenger.send(name, message, reply);
    }
}

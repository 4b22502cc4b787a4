// Stand-in for protobuf-lite's message builder (kind 9: SettingsProto's): a new instance beside the default.
package unnamed;

public final class MessageBuilder {
    public final int kind;
    public final GeneratedMessageLite defaultInstance;
    public final GeneratedMessageLite instance;

    public MessageBuilder(int kind, GeneratedMessageLite defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
        instance = (GeneratedMessageLite) defaultInstance.dynamicMethod(4, null);
    }
}

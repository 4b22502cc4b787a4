// Stand-in for protobuf-lite's message builder (kind 9: SettingsProto's): a new instance beside the default.
package unnamed;

public final class cg5 {
    public final int kind;
    public final mw4 defaultInstance;
    public final mw4 instance;

    public cg5(int kind, mw4 defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
        instance = (mw4) defaultInstance.q(4, null);
    }
}

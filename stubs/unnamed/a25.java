// Stand-in for protobuf-lite's RawMessageInfo: a message's default instance, info string and objects.
package unnamed;

public final class a25 {
    public final mw4 defaultInstance;
    public final String info;
    public final Object[] objects;

    public a25(mw4 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

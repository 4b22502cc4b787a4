// Stand-in for Flutter's EventChannel.EventSink, as far as its callers use it.
package unnamed;

public interface StreamSink {
    void endOfStream();
}

// Stand-in for a plugin's event-channel stream handler holding the attached event sink.
package unnamed;

public class StreamListener {
    public ErrorSink sink;
}

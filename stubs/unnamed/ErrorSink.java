// Stand-in for Flutter's EventChannel.EventSink (its error side).
package unnamed;

public interface ErrorSink {
    void error(String code, String message, Object details);
}

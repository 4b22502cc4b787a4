// Stand-in for the Flutter plugin API's result of a platform call: one reply per call.
package unnamed;

public interface ResultCallback {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}

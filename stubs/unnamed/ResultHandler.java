// Stand-in for the Flutter plugin API's result of a platform call, as far as its callers use it.
package unnamed;

public interface ResultHandler {
    void notImplemented();
}

// Stand-in for Flutter's MethodChannel.Result, the same reply type as ResultCallback.
package unnamed;

public interface MethodResult extends ResultCallback {
}

// Stand-in for the WebView plugin's finalization listener, which tells Dart through its api which instances were collected.
package unnamed;

public final class RemovalListener {
    public final InstanceManagerApi api;

    public RemovalListener(InstanceManagerApi api) {
        this.api = api;
    }
}

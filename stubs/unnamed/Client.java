// Stand-in for a bundled SDK's service client (plain): keeps whether it is connected.
package unnamed;

public final class Client {
    public boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}

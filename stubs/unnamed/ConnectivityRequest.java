// Stand-in for the connectivity plugin's pending "check" call: its Flutter result and the connectivity it reads.
package unnamed;

public final class ConnectivityRequest {
    public final ResultCallback result;
    public final Connectivity connectivity;

    public ConnectivityRequest(ResultCallback result, Connectivity connectivity) {
        this.result = result;
        this.connectivity = connectivity;
    }
}

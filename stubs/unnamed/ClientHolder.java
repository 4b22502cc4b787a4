// Stand-in for a bundled SDK's owner of a service client.
package unnamed;

public final class ClientHolder {
    public final Client client;

    public ClientHolder(Client client) {
        this.client = client;
    }
}

// Stand-in for Play services' Api.ApiOptions.NoOptions.
package unnamed;

public final class ClientOptions {
    public static final ClientOptions NO_OPTIONS = new ClientOptions();
}

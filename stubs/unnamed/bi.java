// Stand-in for the media player's audio listener, tied to its client b.
package unnamed;

public class bi {
    public final c01 b;

    public bi(c01 client) {
        b = client;
    }
}

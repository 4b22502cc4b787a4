// Stand-in for camera-pipe's owner of a d02 registry.
package unnamed;

public class o00 {
    public final d02 a;

    public o00(d02 registry) {
        a = registry;
    }
}

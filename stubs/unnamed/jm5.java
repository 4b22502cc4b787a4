// Stand-in for camera-pipe's debug trace point (plain: traces nothing here).
package unnamed;

public final class jm5 {
    public static void a() {
    }
}

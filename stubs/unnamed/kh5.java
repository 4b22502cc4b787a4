// Stand-in for camera-pipe's metadata key factory: makes a key and registers it under its name.
package unnamed;

public final class kh5 {
    private kh5() {
    }

    public static vc2 a(zz2 type, String name) {
        vc2 key = new vc2(type, name);
        vc2.c.put(name, key);
        return key;
    }
}

// Stand-in for a bundled library's class under its shortened name (members added by its callers' issues).
package unnamed;

public class z22 {
    /** Fails a message whose payload is of a type not in this build (the spherical surface view). */
    public static void o() {
        throw new ClassCastException("Spherical surface view is not supported");
    }
}

// Stand-in for a bundled library's provider holder: b is d until provide() installs one; a is the pending value.
package unnamed;

public class im2 {
    public static final Object d = new Object();
    public z22 a;
    public Object b = d;

    public im2(z22 pending) {
        a = pending;
    }
}

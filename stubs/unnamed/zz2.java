// Stand-in for the Kotlin runtime's class reference (a class's type token).
package unnamed;

public final class zz2 {
    public final Class cls;

    private zz2(Class cls) {
        this.cls = cls;
    }

    public static zz2 a(Class cls) {
        return new zz2(cls);
    }
}

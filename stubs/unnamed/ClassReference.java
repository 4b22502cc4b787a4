// Stand-in for the Kotlin runtime's class reference (a class's type token).
package unnamed;

public final class ClassReference {
    public final Class cls;

    private ClassReference(Class cls) {
        this.cls = cls;
    }

    public static ClassReference of(Class cls) {
        return new ClassReference(cls);
    }
}

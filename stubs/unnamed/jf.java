// Stand-in for a bundled library's guard: a lock a with the steps b() and j().
package unnamed;

public abstract class jf {
    public final Object a = new Object();

    public abstract void b();

    public abstract void j();
}

// Stand-in for a bundled library's guard: a lock with the steps b() and j().
package unnamed;

public abstract class jf {
    public final Object lock = new Object();

    public abstract void b();

    public abstract void j();
}

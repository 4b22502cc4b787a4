// Stand-in for a bundled library's completion hook, run after the runnable it wraps.
package unnamed;

public interface nd {
    void a();
}

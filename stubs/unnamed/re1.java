// Stand-in for the Kotlin runtime's two-argument function.
package unnamed;

public interface re1 {
    Object f(Object p1, Object p2);
}

// Stand-in for the Kotlin runtime's two-argument function.
package unnamed;

public interface Function2 {
    Object invoke(Object p1, Object p2);
}

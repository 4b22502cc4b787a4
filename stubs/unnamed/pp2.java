// Stand-in for a camera session's surfaces, released by d().
package unnamed;

public interface pp2 {
    void d();
}

// Stand-in for a bundled library's completion callback.
package unnamed;

public interface rt {
    void a(Object result);
}

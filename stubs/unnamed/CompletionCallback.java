// Stand-in for a bundled library's completion callback.
package unnamed;

public interface CompletionCallback {
    void a(Object result);
}

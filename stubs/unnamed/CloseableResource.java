// Stand-in for a bundled library's closeable resource, as far as its callers use it.
package unnamed;

public interface CloseableResource {
    void close();
}

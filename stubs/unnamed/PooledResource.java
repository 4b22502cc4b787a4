// Stand-in for a bundled library's pooled resource, as far as its callers use it.
package unnamed;

public interface PooledResource {
    void release();
}

// Stand-in for a media resource that can be released.
package unnamed;

public interface Releasable {
    void release();
}

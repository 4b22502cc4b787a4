// Stand-in for a bundled library's provider of a value.
package unnamed;

public interface Provider {
    Object get();
}

// Stand-in for a bundled library's value supplier.
package unnamed;

public interface ValueProvider {
    Object getValue();
}

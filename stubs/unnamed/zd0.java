// Stand-in for a bundled library's consumer of fk values.
package unnamed;

public interface zd0 {
    void accept(fk value);
}

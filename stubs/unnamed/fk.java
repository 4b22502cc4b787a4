// Stand-in for a bundled library's value handed to a zd0 consumer (plain).
package unnamed;

public class fk {
}

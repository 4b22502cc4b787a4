// Stand-in for a bundled library's value handed to an mr1 consumer (plain).
package unnamed;

public class z7 {
}

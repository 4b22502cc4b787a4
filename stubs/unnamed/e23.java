// Stand-in for a bundled library's event (plain).
package unnamed;

public class e23 {
}

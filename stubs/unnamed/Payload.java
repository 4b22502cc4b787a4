// Stand-in for a bundled library's payload object.
package unnamed;

public class Payload {
}

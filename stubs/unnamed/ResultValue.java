// Stand-in for a bundled library's result value handed to a consumer.
package unnamed;

public class ResultValue {
}

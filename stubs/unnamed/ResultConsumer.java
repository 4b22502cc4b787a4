// Stand-in for a bundled library's consumer of wrapped results.
package unnamed;

public interface ResultConsumer {
    void accept(ResultWrapper result);
}

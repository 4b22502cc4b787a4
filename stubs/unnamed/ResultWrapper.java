// Stand-in for a bundled library's wrapper of a result value.
package unnamed;

public final class ResultWrapper {
    public final ResultValue value;

    public ResultWrapper(ResultValue value) {
        this.value = value;
    }
}

// Stand-in for the Kotlin runtime's failed Result: holds the Throwable.
package unnamed;

public final class ErrorResult {
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}

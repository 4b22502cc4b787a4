// Stand-in for the Kotlin runtime's Result helpers: throwOnFailure.
package unnamed;

public final class Results {
    private Results() {
    }

    /** Throws the exception of a failed result. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ErrorResult) {
            Results.<RuntimeException>raise(((ErrorResult) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable e) throws T {
        throw (T) e;
    }
}

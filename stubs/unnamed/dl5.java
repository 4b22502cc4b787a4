// Stand-in for the Kotlin runtime's Result helpers: a failed result and throwOnFailure.
package unnamed;

public final class dl5 {
    private dl5() {
    }

    /** A failed result. */
    public static final class a {
        public final Throwable exception;

        public a(Throwable exception) {
            this.exception = exception;
        }
    }

    /** Throws the exception of a failed result. */
    public static void b(Object result) {
        if (result instanceof a) {
            dl5.<RuntimeException>raise(((a) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable e) throws T {
        throw (T) e;
    }
}

/*
 * Runnable that delivers a drawing codec outcome to Dart. An ErrorResult becomes a
 * drawing_codec_failed error carrying the exception's message; any other value, including null, is
 * sent as the success value.
 */
package unnamed;

/** Kind 0: replies a drawing's outcome, its bytes or an ErrorResult, to Dart. */
public final class ResultPoster implements Runnable {
    public final int kind;
    public final Object outcome;
    public final MethodResult result;

    public ResultPoster(int kind, Object outcome, MethodResult result) {
        this.kind = kind;
        this.outcome = outcome;
        this.result = result;
    }

    @Override
    public final void run() {
        if (outcome instanceof ErrorResult) {
            Throwable error = ((ErrorResult) outcome).exception;
            result.error("drawing_codec_failed", error.getMessage(), null);
        } else {
            result.success(outcome);
        }
    }
}

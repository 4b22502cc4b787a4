/*
 * Task success listener that forwards the task's value to an SmsRetrievedCallback, which discards
 * the value and answers Dart with null.
 */
package unnamed;

/** Kind 8: a task's success listener that hands the value to its callback. */
public final class CompletionListener implements Task.SuccessListener {
    public final SmsRetrievedCallback callback;
    public final int kind;

    public CompletionListener(SmsRetrievedCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.invoke(result);
    }
}

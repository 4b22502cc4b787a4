/*
 * Answers Dart with null once the consent task succeeds; the task's value is dropped, so Dart
 * receives no data from this step.
 */
package unnamed;

/** Kind 0: the consent request was accepted; replies null to Dart. */
public final class SmsRetrievedCallback {
    public final MethodResult result;
    public final int kind;

    public SmsRetrievedCallback(MethodResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    public final void invoke(Object value) {
        result.success(null);
    }
}

// Stand-in for pigeon reply handlers; kind 1 (removeStrongReference): a list of 0-1 items is success, longer is an error.
package unnamed;

import java.util.List;

public final class ReplyAdapter implements MethodResult {
    public final RemovalCallback callback;
    public final int kind;

    public ReplyAdapter(RemovalCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void success(Object reply) {
        if (!(reply instanceof List)) {
            // Leaves out the channel name that pigeon's connection error message includes.
            callback.onResult(new IllegalStateException("Unable to establish connection on channel."));
        } else {
            List<?> list = (List<?>) reply;
            callback.onResult(list.size() > 1 ? new IllegalStateException(list.get(0) + ": " + list.get(1)) : null);
        }
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        callback.onResult(new IllegalStateException(errorCode + ": " + errorMessage));
    }

    @Override
    public void notImplemented() {
        success(null);
    }
}

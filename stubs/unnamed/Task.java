// Stand-in for Play services' Task: a result or a failure, handed to listeners on their executors.
package unnamed;

import java.util.concurrent.Executor;

public final class Task {
    public interface SuccessListener {
        void onSuccess(Object result);
    }

    public interface FailureListener {
        void onFailure(Exception error);
    }

    public final Object result;
    public final Exception error;

    public Task(Object result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public Task addOnSuccessListener(Executor executor, SuccessListener listener) {
        // A stub task is complete from the moment it is built, so the call is queued at once; a
        // Play services Task that is still running waits until it completes.
        if (error == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task addOnFailureListener(Executor executor, FailureListener listener) {
        if (error != null) {
            executor.execute(() -> listener.onFailure(error));
        }
        return this;
    }
}

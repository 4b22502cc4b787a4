/*
 * Runs one of two image-close reactions, chosen by kind. Kind 0 posts a task to a weakly held
 * analyzer's executor. Every other kind lowers a reader's count of open images, closes the reader
 * when a pending close request meets a count of zero, and then passes the event on to the reader's
 * own listener.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class DeferredCloseCallback implements OnImageCloseListener {
    public final int kind;
    public final Object target;

    public DeferredCloseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onImageClose(ImageProxy source) throws Exception {
        OnImageCloseListener listener;
        int i = this.kind;
        Object t = this.target;
        switch (i) {
            case 0: {
                WeakReference weakReference = ((CacheAnalyzingImageProxy) t).analyzerRef;
                NonBlockingAnalyzer owner = (NonBlockingAnalyzer) weakReference.get();
                // A cleared weak reference means the analyzer is gone, so the event is dropped
                // without posting anything.
                if (owner != null) {
                    lu0 task = new lu0(owner, 13);
                    owner.executor.execute(task);
                }
                return;
            }
            default: {
                SafeCloseImageReader reader = (SafeCloseImageReader) t;
                synchronized (reader.lock) {
                    int num = reader.outstandingImages;
                    int newNum = num - 1;
                    reader.outstandingImages = newNum;
                    // Close once the last outstanding item is released after a close request.
                    if (reader.closeRequested && newNum == 0) {
                        reader.close();
                    }
                    listener = reader.imageCloseListener;
                }
                // The listener is read while the lock is held but is called only after the lock is
                // released.
                if (listener != null) {
                    listener.onImageClose(source);
                }
                return;
            }
        }
    }
}

// Stand-in for the WebView plugin's removeStrongReference callback (kind 0): a failure is logged with the identifier.
package unnamed;

import android.util.Log;

public final class RemovalCallback {
    public final long identifier;
    public final int kind;

    public RemovalCallback(long identifier, int kind) {
        this.identifier = identifier;
        this.kind = kind;
    }

    /** failure is null on success. */
    public void onResult(Throwable failure) {
        if (failure != null) {
            Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
        }
    }
}

// Stand-in for a bundled library's provider holder: provider is NO_PROVIDER until provide() installs one; pending is the pending value.
package unnamed;

public class ProviderHolder {
    public static final Object NO_PROVIDER = new Object();
    public MediaPlayerHelper pending;
    public Object provider = NO_PROVIDER;

    public ProviderHolder(MediaPlayerHelper pending) {
        this.pending = pending;
    }
}

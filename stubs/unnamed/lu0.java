// Stand-in for a bundled library's shared Runnable (kind 13: an image analyzer's cached-image run).
package unnamed;

public final class lu0 implements Runnable {
    public final Object owner;
    public final int kind;

    public lu0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((NonBlockingAnalyzer) owner).analyzeCachedImage();
    }
}

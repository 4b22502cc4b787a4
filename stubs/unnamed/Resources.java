// Stand-in for the media resources' release helper.
package unnamed;

public final class Resources {
    private Resources() {
    }

    public static void release(Releasable resource) {
        resource.release();
    }
}

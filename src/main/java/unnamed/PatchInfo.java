/*
 * Immutable values for one delta patch: its download location, size and hash, and the version code
 * and hash that the installed base must have before PatchApplier applies it.
 */
package unnamed;

/** A gzipped bsdiff patch from the installed APK (fromVersionCode, fromSha256) to a release. */
public final class PatchInfo {
    public final long bytes;
    public final long fromVersionCode;
    public final String downloadUrl;
    public final String sha256;
    public final String fromSha256;

    public PatchInfo(long bytes, long fromVersionCode, String downloadUrl, String sha256, String fromSha256) {
        this.bytes = bytes;
        this.fromVersionCode = fromVersionCode;
        this.downloadUrl = downloadUrl;
        this.sha256 = sha256;
        this.fromSha256 = fromSha256;
    }
}

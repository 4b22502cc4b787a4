/*
 * Immutable release record from the update API. The tests show that a versionCode no higher than
 * the installed one is refused; patch holds the optional delta.
 */
package unnamed;

/** A release offered by the update API: the full APK, and a delta patch when there is one. */
public final class ReleaseInfo {
    public final String downloadUrl;
    public final String sha256;
    public final long bytes;
    public final long versionCode;
    public final PatchInfo patch;

    public ReleaseInfo(String downloadUrl, String sha256, long bytes, long versionCode, PatchInfo patch) {
        this.downloadUrl = downloadUrl;
        this.sha256 = sha256;
        this.bytes = bytes;
        this.versionCode = versionCode;
        this.patch = patch;
    }
}

/*
 * Matches only regular files whose names start with the update prefix, so cached update downloads
 * can be listed while directories are skipped.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the update files that startInstallSession leaves in the cache. */
public final class ApkFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile() && file.getName().startsWith("jalbenix-update-");
    }
}

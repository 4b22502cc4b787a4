/*
 * Rebuilds a release APK from the installed APK and a gzipped bsdiff patch using jbsdiff. apply
 * first compares the installed file's SHA-256 with the patch's expected base. It then inflates the
 * patch and reads the old APK fully into memory, and writes the patched output. Finally it checks
 * the output's length and SHA-256, throwing IllegalArgumentException on either mismatch.
 */
package unnamed;

import io.sigpipe.jbsdiff.Patch;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

/** Builds a release APK from the installed one and a gzipped bsdiff patch, checking both ends. */
public final class PatchApplier {
    private PatchApplier() {
    }

    /**
     * Hashes the file in 64 KiB chunks, so it never holds the whole file, and returns the digest
     * as text. Callers compare that text with expected hashes by exact string equality.
     */
    public static String computeSha256(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream input = new FileInputStream(file)) {
            byte[] buffer = new byte[65536];
            // read returns -1 only at end of stream; a zero-length read adds nothing to the
            // digest.
            for (int read; (read = input.read(buffer)) >= 0; ) {
                digest.update(buffer, 0, read);
            }
        }
        return HexFormatter.format(digest.digest(), "", new ByteFormatter(2), 30);
    }

    public static void apply(File oldApk, File patchGz, File outApk, long bytes, String fromSha256,
            String toSha256) throws Exception {
        if (!computeSha256(oldApk).equals(fromSha256)) {
            throw new IllegalArgumentException("Patch base mismatch");
        }
        // Both inputs are buffered whole because Patch.patch takes byte arrays, so memory use
        // grows with the APK size plus the patch size.
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        try (InputStream input = new GZIPInputStream(new FileInputStream(patchGz))) {
            StreamCopier.copy(input, patch);
        }
        ByteArrayOutputStream old = new ByteArrayOutputStream();
        try (InputStream input = new FileInputStream(oldApk)) {
            StreamCopier.copy(input, old);
        }
        try (OutputStream output = new FileOutputStream(outApk)) {
            Patch.patch(old.toByteArray(), patch.toByteArray(), output);
        }
        // The size is compared first, so a wrong length fails without hashing; a rejected output
        // file is not deleted here.
        if (outApk.length() != bytes || !computeSha256(outApk).equals(toSha256)) {
            throw new IllegalArgumentException("Patched APK mismatch");
        }
    }
}

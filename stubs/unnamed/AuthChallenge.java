// Stand-in for the media player's RTSP authentication info from a WWW-Authenticate challenge.
package unnamed;

import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class AuthChallenge {
    /** 1 Basic, 2 Digest. */
    public final int scheme;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public AuthChallenge(int scheme, String realm, String nonce, String opaque) {
        this.scheme = scheme;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    /** The Authorization header value answering this challenge (digest as in RFC 2069). */
    public String authorization(Credentials c, Uri uri, int method) {
        if (scheme == 1) {
            return "Basic " + Base64.getEncoder().encodeToString(
                    (c.username + ":" + c.password).getBytes(StandardCharsets.UTF_8));
        }
        String response = md5(md5(c.username + ":" + realm + ":" + c.password) + ":" + nonce + ":"
                + md5(RtspMessageUtil.toMethodString(method) + ":" + uri));
        return "Digest username=\"" + c.username + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\""
                + uri + "\", response=\"" + response + "\"" + (opaque.isEmpty() ? "" : ", opaque=\"" + opaque + "\"");
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

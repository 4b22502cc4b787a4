// Stand-in for the media player's RTSP message helpers: patterns, method names and header parsers.
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RtspMessageUtil {
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String lineSeparator = "\r\n";
    /** Method numbers are these names' positions from 1. */
    private static final List<String> METHODS = Arrays.asList("ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");
    private static final Pattern SESSION = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern PARAM = Pattern.compile("(\\w+)=\"([^\"]*)\"");

    private RtspMessageUtil() {
    }

    public static String toMethodString(int method) {
        // Method 0 (unset), or any number outside 1 to 12, throws IndexOutOfBoundsException here,
        // where the library throws IllegalStateException.
        return METHODS.get(method - 1);
    }

    public static int parseMethod(String name) {
        int i = METHODS.indexOf(name);
        Checks.checkArgument(i >= 0);
        return i + 1;
    }

    /** The method numbers of a Public header, e.g. "OPTIONS, DESCRIBE"; none for a missing header. */
    public static FixedList<Integer> parsePublicHeader(String header) {
        FixedListBuilder<Integer> methods = new FixedListBuilder<>();
        if (header != null) {
            for (String name : header.split(",\\s?")) {
                methods.add(parseMethod(name));
            }
        }
        return methods.build();
    }

    /** "id;timeout=30": the timeout in seconds, 60 when missing. */
    public static SessionInfo parseSessionHeader(String header) throws MessageParseException {
        Matcher m = SESSION.matcher(header);
        if (!m.matches()) {
            throw MessageParseException.create(header, null);
        }
        // A timeout too long for a long throws a bare NumberFormatException here, where the
        // library wraps a bad timeout in its parse exception.
        return new SessionInfo(m.group(1), m.group(2) == null ? 60000 : Long.parseLong(m.group(2)) * 1000);
    }

    /** The "user:password" of a URI, or null. */
    public static Credentials parseUserInfo(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null || !info.contains(":")) {
            return null;
        }
        int colon = info.indexOf(':');
        return new Credentials(info.substring(0, colon), info.substring(colon + 1));
    }

    /** A Basic (scheme 1) or Digest (scheme 2) challenge. */
    public static AuthChallenge parseWwwAuthenticate(String header) throws MessageParseException {
        int scheme = header.startsWith("Digest ") ? 2 : header.startsWith("Basic ") ? 1 : 0;
        HashMap<String, String> params = new HashMap<>();
        Matcher m = PARAM.matcher(header);
        while (m.find()) {
            params.put(m.group(1), m.group(2));
        }
        String realm = params.get("realm");
        String nonce = params.get("nonce");
        if (scheme == 0 || realm == null || scheme == 2 && nonce == null) {
            throw MessageParseException.create("Invalid WWW-Authenticate header " + header, null);
        }
        return new AuthChallenge(scheme, realm, nonce == null ? "" : nonce, params.getOrDefault("opaque", ""));
    }
}

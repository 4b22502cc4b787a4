// Stand-in for the media player's SDP parser.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SessionDescriptionParser {
    private static final Pattern LINE = Pattern.compile("([a-z])=\\s?(.*)");

    private SessionDescriptionParser() {
    }

    /** Parses "x=value" lines; "a=name:value" lines are attributes. Version "v=0" is required. */
    public static SessionDescription parse(String sdp) throws MessageParseException {
        SessionDescription d = new SessionDescription();
        Map<String, String> section = d.session;
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            Matcher m = LINE.matcher(line);
            if (!m.matches()) {
                throw MessageParseException.create("Malformed SDP line: " + line, null);
            }
            String type = m.group(1);
            String value = m.group(2);
            if (type.equals("m")) {
                section = new HashMap<>();
                d.media.add(section);
            }
            if (type.equals("a")) {
                int colon = value.indexOf(':');
                section.put(colon < 0 ? value : value.substring(0, colon), colon < 0 ? "" : value.substring(colon + 1));
            } else {
                section.put(type, value);
            }
        }
        // Only the version is checked here; the real parser also rejects a description that lacks
        // its origin, session name or timing lines.
        if (!"0".equals(d.session.get("v"))) {
            throw MessageParseException.create("Missing or unsupported SDP version.", null);
        }
        return d;
    }
}

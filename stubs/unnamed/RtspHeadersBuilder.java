// Stand-in for the media player's RTSP headers builder.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class RtspHeadersBuilder {
    final LinkedHashMap<String, List<String>> values = new LinkedHashMap<>();

    public RtspHeadersBuilder() {
    }

    public RtspHeadersBuilder(String userAgent, String sessionId, int cseq) {
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void add(String name, String value) {
        values.computeIfAbsent(RtspHeaders.canonicalName(name.trim()), k -> new ArrayList<>()).add(value.trim());
    }

    /** Adds each "Name: value" line; a line without a colon is skipped. */
    public void addAll(List<String> lines) {
        for (String line : lines) {
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                add(parts[0], parts[1]);
            }
        }
    }

    public void addAll(HeaderMap<String, String> headers) {
        for (String name : headers.keySet()) {
            add(name, headers.get(name));
        }
    }
}

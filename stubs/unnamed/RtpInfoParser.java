// Stand-in for the media player's RTSP track timing, parsed from an RTP-Info header.
package unnamed;

import android.net.Uri;

public final class RtpInfoParser {
    private static final long UNSET = -9223372036854775807L;
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public RtpInfoParser(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    /**
     * One timing per comma-separated track "url=...;seq=...;rtptime=..."; a relative url is taken
     * under the session URI. A track needs a url and a seq or rtptime.
     */
    public static ArrayBackedList<RtpInfoParser> parse(Uri sessionUri, String rtpInfo) throws MessageParseException {
        FixedListBuilder<RtpInfoParser> tracks = new FixedListBuilder<>();
        for (String track : rtpInfo.split(",")) {
            long rtpTime = UNSET;
            int seq = -1;
            Uri uri = null;
            for (String pair : track.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                try {
                    switch (kv[0]) {
                        case "url":
                            uri = Uri.parse(kv[1]);
                            if (!uri.isAbsolute()) {
                                String base = sessionUri.toString();
                                uri = Uri.parse(base + (base.endsWith("/") ? "" : "/") + kv[1]);
                            }
                            break;
                        case "seq":
                            seq = Integer.parseInt(kv[1]);
                            break;
                        case "rtptime":
                            rtpTime = Long.parseLong(kv[1]);
                            break;
                        default:
                            throw new IllegalArgumentException(kv[0]);
                    }
                } catch (RuntimeException e) {
                    throw MessageParseException.create(pair, e);
                }
            }
            if (uri == null || seq == -1 && rtpTime == UNSET) {
                throw MessageParseException.create(track, null);
            }
            tracks.add(new RtpInfoParser(rtpTime, seq, uri));
        }
        return tracks.build();
    }
}

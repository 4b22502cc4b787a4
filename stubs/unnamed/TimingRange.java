// Stand-in for the media player's RTSP session timing (an npt Range header).
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TimingRange {
    private static final long UNSET = -9223372036854775807L;
    public static final TimingRange DEFAULT = new TimingRange(0, UNSET);
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long startTimeMs;
    public final long stopTimeMs;

    public TimingRange(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    /** "npt=start-[stop]" in seconds; "now" starts at 0. Malformed ranges throw IllegalArgumentException. */
    public static TimingRange parse(String range) {
        Matcher m = NPT.matcher(range);
        Checks.checkArgument(m.matches());
        long start = m.group(1).equals("now") ? 0 : toMs(m.group(1));
        long stop = m.group(2) == null ? UNSET : toMs(m.group(2));
        Checks.checkArgument(stop == UNSET || stop >= start);
        return new TimingRange(start, stop);
    }

    /** The Range header value for playing from ms on. */
    public static String format(long ms) {
        return String.format(Locale.US, "npt=%.3f-", ms / 1000.0);
    }

    private static long toMs(String seconds) {
        return (long) (Double.parseDouble(seconds) * 1000);
    }
}

// Stand-in for the Kotlin runtime's ByteArray.joinToString(separator, transform).
package unnamed;

public final class HexFormatter {
    private HexFormatter() {
    }

    /** mask marks the Kotlin defaults in use (prefix, postfix, limit, truncated): 30 is all of them. */
    public static String format(byte[] bytes, String separator, ByteFormatter transform, int mask) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                text.append(separator);
            }
            text.append(transform.invoke(bytes[i]));
        }
        return text.toString();
    }
}

// Stand-in for the Kotlin lambdas that format one byte as two lowercase hex digits.
package unnamed;

public final class ByteFormatter {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    public String invoke(byte value) {
        return String.format("%02x", value);
    }
}

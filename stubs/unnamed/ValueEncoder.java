// Stand-in for Firebase encoders' object encoder.
package unnamed;

public interface ValueEncoder {
    void encode(Object value, Object context);
}

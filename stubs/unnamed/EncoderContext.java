// Stand-in for Firebase encoders' object encoder context.
package unnamed;

public interface EncoderContext {
}

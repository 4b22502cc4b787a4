// Stand-in for the WebView plugin's error: code, message and details.
package unnamed;

public class u8 extends RuntimeException {
    public final String X;
    public final String Y;
    public final Object Z;

    public u8(String code, String message, Object details) {
        super(message);
        X = code;
        Y = message;
        Z = details;
    }
}

// Stand-in for the media player's parser exception (ExoPlayer ParserException).
package unnamed;

import java.io.IOException;

public final class MessageParseException extends IOException {
    MessageParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MessageParseException create(String message, Throwable cause) {
        return new MessageParseException(message, cause);
    }
}

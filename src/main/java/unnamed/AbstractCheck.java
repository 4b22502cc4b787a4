package unnamed;

import java.util.Objects;

public abstract class AbstractCheck {
    public AbstractCheck(Token matcher) {
        // The matcher is only checked for null; it is not stored.
        Objects.requireNonNull(matcher);
    }

    // The base implementation is not meant to be called.
    public boolean isReady() {
        throw null;
    }
}

// Stand-in for the media player's RTSP message channel sender, writing to the connection's stream.
package unnamed;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class ByteSender {
    public final OutputStream outputStream;

    public ByteSender(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /** Writes the message's lines joined by CRLF. */
    public void send(List<String> lines) {
        byte[] data = String.join(RtspMessageUtil.lineSeparator, lines).getBytes(StandardCharsets.UTF_8);
        // Writes on the caller's thread; Media3 posts the write to its sender thread.
        new DispatchRunnable(3, this, data).run();
    }
}

// Stand-in for CameraX's camera control: its session getSession() takes capture requests and session configs.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class CameraControl {
    public final Session session = new Session();

    public Session getSession() {
        return session;
    }

    public static final class Session {
        public final List<CaptureConfig> requests = new ArrayList<>();
        public SessionConfig config;

        public void issueCaptureRequest(CaptureConfig request) {
            requests.add(request);
        }

        public void setSessionConfig(SessionConfig config) {
            this.config = config;
        }
    }
}

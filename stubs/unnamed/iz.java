// Stand-in for CameraX's camera control: its session m() takes capture requests j and configs f.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class iz {
    public final Session session = new Session();

    public Session m() {
        return session;
    }

    public static final class Session {
        public final List<vk2> requests = new ArrayList<>();
        public m00 config;

        public void j(vk2 request) {
            requests.add(request);
        }

        public void f(m00 config) {
            this.config = config;
        }
    }
}

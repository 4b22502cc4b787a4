// Stand-in for a bundled library's dispatcher posting to its handler a.
package unnamed;

import android.os.Handler;

public class yp3 {
    public final Handler a;

    public yp3(Handler handler) {
        a = handler;
    }

    public void c(Runnable task) {
        a.post(task);
    }
}

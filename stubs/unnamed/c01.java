// Stand-in for the media player's client: its core X with the analytics collector t and event queue G.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class c01 {
    public final Core X = new Core();

    public static final class Core {
        public final rk0 t = new rk0();
        public final List<z80> G = new ArrayList<>();
    }
}

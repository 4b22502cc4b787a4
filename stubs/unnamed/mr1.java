// Stand-in for a bundled library's consumer of z7 values: keeps what it is given.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class mr1 {
    public final List<z7> received = new ArrayList<>();

    public void d(z7 value) {
        received.add(value);
    }
}

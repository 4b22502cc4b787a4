// Stand-in for camera-pipe's registry: entries h by key, under lock a.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class d02 {
    public final Object a = new Object();
    public final Map<gz, Object> h = new HashMap<>();
}

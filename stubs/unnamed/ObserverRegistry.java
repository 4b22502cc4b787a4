// Stand-in for a bundled library's observer list.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObserverRegistry {
    public final List<RegisteredObserver> observers = new CopyOnWriteArrayList<>();
}

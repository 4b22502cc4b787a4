// Stand-in for a bundled library's collector: queued providers pending until its result list results is set.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResultCollector {
    public final List<Provider> pending = new ArrayList<>();
    public List<Object> results;
}

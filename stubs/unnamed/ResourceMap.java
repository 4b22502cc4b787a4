// Stand-in for a bundled library's map of pooled resources by key.
package unnamed;

import java.util.HashMap;

public final class ResourceMap extends HashMap<Object, PooledResource> {
}

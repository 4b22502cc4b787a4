// Stand-in for a bundled library's resource pool: its map of pooled resources, null until made.
package unnamed;

public final class ResourcePool {
    public ResourceMap resources;
}

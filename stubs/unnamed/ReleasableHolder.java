// Stand-in for a holder of a media resource (a channel or a track).
package unnamed;

public class ReleasableHolder {
    public Object resource;
}

// Stand-in for camera-pipe's registry key, identified by its field a.
package unnamed;

public class gz {
    public final Object a;

    public gz(Object a) {
        this.a = a;
    }
}

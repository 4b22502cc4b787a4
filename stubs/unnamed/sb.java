// Stand-in for a bundled library's class under its shortened name (members added by its callers' issues).
package unnamed;

public class sb {
    /** The reply last sent back on the channel. */
    public Object reply;

    public void l(Object result) {
        reply = result;
    }
}

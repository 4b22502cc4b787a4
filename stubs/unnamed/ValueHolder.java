// Stand-in for a bundled library's class under its shortened name (members added by its callers' issues).
package unnamed;

public class ValueHolder {
    public Object value;
}

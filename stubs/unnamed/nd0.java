// Stand-in for a plugin's call handler holding its Flutter result.
package unnamed;

public class nd0 {
    public final MethodResult result;

    public nd0(MethodResult result) {
        this.result = result;
    }
}

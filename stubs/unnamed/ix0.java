// Stand-in for a plugin's Flutter result (its success side).
package unnamed;

public interface ix0 {
    void success(Object result);
}

// Stand-in for a bundled library's action.
package unnamed;

public interface x52 extends Runnable {
}

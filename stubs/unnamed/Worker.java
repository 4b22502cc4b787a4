// Stand-in for a background worker whose work is a suspend function.
package unnamed;

public abstract class Worker {
    public abstract Object doWork();
}

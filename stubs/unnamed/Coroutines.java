// Stand-in for the coroutine runtime's runBlocking: runs a suspend block on the calling thread until it returns.
package unnamed;

public final class Coroutines {
    private Coroutines() {
    }

    public static Object runBlocking(SuspendBlock block) {
        return block.invoke();
    }
}

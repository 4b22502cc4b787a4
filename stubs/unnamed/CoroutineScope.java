// Stand-in for kotlinx.coroutines' coroutine scope.
package unnamed;

public interface CoroutineScope {
}

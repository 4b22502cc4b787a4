// Stand-in for the Kotlin runtime's continuation.
package unnamed;

public interface Continuation {
}

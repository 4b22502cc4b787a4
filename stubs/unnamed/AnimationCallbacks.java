// Stand-in for AndroidX's animation listener (start, cancel, end) under the app's names.
package unnamed;

public interface AnimationCallbacks {
    void suppress();

    void unsuppress();

    void hide();
}

// Stand-in for the media player's wake-lock controller.
package unnamed;

public class WakeLockController {
    /** Holds the PowerManager.WakeLock; its monitor guards the release. */
    public final ValueHolder wakeLockManager;

    public WakeLockController(ValueHolder wakeLockManager) {
        this.wakeLockManager = wakeLockManager;
    }
}

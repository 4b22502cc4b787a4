/*
 * Immutable holder of an int flash mode with value-based equality, so two separately created
 * instances with the same number are equal and hash alike.
 */
package unnamed;

public final class FlashMode {
    public final int value;

    static {
        ArrayLists.of(new FlashMode[]{new FlashMode(0), new FlashMode(1), new FlashMode(2)});
    }

    public FlashMode(int value) {
        this.value = value;
    }

    /**
     * Any object that is not a FlashMode, including null, is unequal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof FlashMode) || this.value != ((FlashMode) obj).value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return "FlashMode(value=" + this.value + ")";
    }
}

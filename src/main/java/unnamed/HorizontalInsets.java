/*
 * Holds left and right values that setHorizontal fills in, swapping sides when rtl is set, while
 * keeping the raw arguments exactly as given.
 */
package unnamed;

public final class HorizontalInsets {
    public int left;
    public int right;
    public boolean defined = false;
    public boolean rtl = false;
    public int rawLeft;
    public int rawRight;
    public int startMargin;
    public int endMargin;

    /**
     * Integer.MIN_VALUE means leave that side unchanged; for example with rtl true,
     * setHorizontal(8, Integer.MIN_VALUE) sets right to 8 and keeps the old left.
     */
    public final void setHorizontal(int leftValue, int rightValue) {
        this.rawLeft = leftValue;
        this.rawRight = rightValue;
        this.defined = true;
        if (this.rtl) {
            if (rightValue != Integer.MIN_VALUE) {
                this.left = rightValue;
            }
            if (leftValue != Integer.MIN_VALUE) {
                this.right = leftValue;
                return;
            }
            return;
        }
        if (leftValue != Integer.MIN_VALUE) {
            this.left = leftValue;
        }
        if (rightValue != Integer.MIN_VALUE) {
            this.right = rightValue;
        }
    }
}

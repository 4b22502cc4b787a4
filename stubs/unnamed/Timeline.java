// Stand-in for the media player's timeline: windows (getWindowCount() of them) made of periods. Repeat modes: 0 off, 1 one, 2 all.
package unnamed;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract int getIndexOfPeriod(Object uid);

    public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public int getFirstWindowIndex(boolean shuffle) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffle) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        // Here a repeat mode outside 0 to 2 acts as 0, both in this method and in
        // getPreviousWindowIndex; the real timeline throws IllegalStateException for such a mode.
        if (repeatMode == 1) {
            return windowIndex;
        }
        return windowIndex == getLastWindowIndex(shuffle) ? (repeatMode == 2 ? getFirstWindowIndex(shuffle) : -1) : windowIndex + 1;
    }

    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        return windowIndex == getFirstWindowIndex(shuffle) ? (repeatMode == 2 ? getLastWindowIndex(shuffle) : -1) : windowIndex - 1;
    }

    public TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }
}

/*
 * Presents several child timelines as one by shifting each child's window and period indices by
 * that child's first global index, and by wrapping child uids and inner uids in a Pair. Subclasses
 * supply the child lookups through the abstract methods, while this class does the offset
 * arithmetic and the stepping across child boundaries. Children are visited in natural order or,
 * when shuffle is set, in shuffleOrder, whose shuffled array length fixes childCount. Empty
 * children are skipped whenever a traversal moves from one child to the next, and -1 stands for no
 * window or period.
 */
package unnamed;

import android.util.Pair;

public abstract class ConcatenatedTimeline
        extends Timeline {

    public static final int ZERO;
    public final ShuffleOrder shuffleOrder;
    /**
     * Taken from shuffleOrder.shuffled.length, so the shuffle order has to list every child
     * exactly once for the index maps to line up.
     */
    public final int childCount;

    static {
        ZERO = 0;
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffle) {
        if (childCount == 0) {
            return -1;
        }
        // Shuffle mode starts from the first child in shuffle order. Empty children (isEmpty() true) are
        // skipped, and -1 is returned if all are empty.
        int childIndex = shuffle ? (shuffleOrder.shuffled.length > 0 ? shuffleOrder.shuffled[0] : -1) : 0;
        while (getTimelineByChildIndex(childIndex).isEmpty()) {
            if ((childIndex = getNextWindowIndex(childIndex, shuffle)) == -1) {
                return -1;
            }
        }
        // Example: if the found child starts at global window 5 and its own first window is 0, the
        // result is 5.
        return getFirstWindowIndexByChildIndex(childIndex) + getTimelineByChildIndex(childIndex).getFirstWindowIndex(shuffle);
    }

    @Override
    public final int getIndexOfPeriod(Object period) {
        // A uid that is not a Pair, or whose child uid or inner period uid is unknown, gives -1
        // rather than an exception.
        if (!(period instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) period;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        int childIndex = getChildIndexByChildUid(childUid);
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexWithinChild = getTimelineByChildIndex(childIndex).getIndexOfPeriod(periodUid);
        // Example: a child whose first global period is 4, with inner index 2, gives global period
        // 6.
        return periodIndexWithinChild == -1 ? -1 : getFirstPeriodIndexByChildIndex(childIndex) + periodIndexWithinChild;
    }

    @Override
    public final int getLastWindowIndex(boolean shuffle) {
        if (childCount == 0) {
            return -1;
        }
        // Mirrors getFirstWindowIndex from the other end, starting at the last child in shuffle or
        // natural order and stepping backwards past empty children.
        int childIndex = shuffle ? (shuffleOrder.shuffled.length > 0 ? shuffleOrder.shuffled[shuffleOrder.shuffled.length - 1] : -1) : childCount - 1;
        while (getTimelineByChildIndex(childIndex).isEmpty()) {
            if ((childIndex = getPreviousWindowIndex(childIndex, shuffle)) == -1) {
                return -1;
            }
        }
        return getFirstWindowIndexByChildIndex(childIndex) + getTimelineByChildIndex(childIndex).getLastWindowIndex(shuffle);
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        // The child sees a local index, and repeat mode 2 reaches it as 0 so the child does not
        // wrap inside itself; wrapping is decided at the end of this method. Example: window 7 in
        // a child starting at 5 is local 2, and a child answer of 3 maps back to 8.
        int nextIndexInChild = getTimelineByChildIndex(childIndex).getNextWindowIndex(windowIndex - firstWindowIndexInChild, repeatMode == 2 ? 0 : repeatMode, shuffle);
        if (nextIndexInChild != -1) {
            return firstWindowIndexInChild + nextIndexInChild;
        }
        int nextChildIndex = getNextWindowIndex(childIndex, shuffle);
        // These overloads taking only a boolean step over child indices, not windows.
        while (nextChildIndex != -1 && getTimelineByChildIndex(nextChildIndex).isEmpty()) {
            nextChildIndex = getNextWindowIndex(nextChildIndex, shuffle);
        }
        if (nextChildIndex != -1) {
            return getFirstWindowIndexByChildIndex(nextChildIndex) + getTimelineByChildIndex(nextChildIndex).getFirstWindowIndex(shuffle);
        }
        // With repeat mode 2, running past the last non-empty child wraps to the first window;
        // otherwise the result is -1.
        return repeatMode == 2 ? getFirstWindowIndex(shuffle) : -1;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod outPeriod, boolean setIds) {
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild, outPeriod, setIds);
        // The child fills outPeriod with local values, so its window index is shifted into the
        // global range here.
        outPeriod.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            Object childUid = getChildUidByChildIndex(childIndex);
            Object periodUid = outPeriod.uid;
            // With setIds, a null uid from the child throws NullPointerException here instead of
            // being wrapped.
            periodUid.getClass();
            outPeriod.uid = Pair.create(childUid, periodUid);
        }
        return outPeriod;
    }

    @Override
    public final TimelinePeriod getPeriodByUid(Object uid, TimelinePeriod outPeriod) {
        // Unlike getIndexOfPeriod(), a uid that is not a Pair throws ClassCastException here.
        Pair pair = (Pair) uid;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        int childIndex = getChildIndexByChildUid(childUid);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).getPeriodByUid(periodUid, outPeriod);
        outPeriod.windowIndex += firstWindowIndexInChild;
        // The caller's Pair is stored as given, so the returned uid equals the one passed in.
        outPeriod.uid = uid;
        return outPeriod;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int previousIndexInChild = getTimelineByChildIndex(childIndex).getPreviousWindowIndex(windowIndex - firstWindowIndexInChild, repeatMode == 2 ? 0 : repeatMode, shuffle);
        if (previousIndexInChild != -1) {
            return firstWindowIndexInChild + previousIndexInChild;
        }
        // At the start of a child the search moves to the last window of the previous non-empty
        // child, and repeat mode 2 wraps to the overall last window.
        int previousChildIndex = getPreviousWindowIndex(childIndex, shuffle);
        while (previousChildIndex != -1 && getTimelineByChildIndex(previousChildIndex).isEmpty()) {
            previousChildIndex = getPreviousWindowIndex(previousChildIndex, shuffle);
        }
        if (previousChildIndex != -1) {
            return getFirstWindowIndexByChildIndex(previousChildIndex) + getTimelineByChildIndex(previousChildIndex).getLastWindowIndex(shuffle);
        }
        return repeatMode == 2 ? getLastWindowIndex(shuffle) : -1;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        Object periodUidInChild = getTimelineByChildIndex(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        // The Pair of child uid and inner uid is the form that getIndexOfPeriod and getPeriodByUid
        // take apart again.
        return Pair.create(getChildUidByChildIndex(childIndex), periodUidInChild);
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object childUid = getChildUidByChildIndex(childIndex);
        // The SINGLE_WINDOW_UID uid is replaced by the child uid alone instead of being wrapped in a Pair.
        window.uid = TimelineWindow.SINGLE_WINDOW_UID == window.uid ? childUid : Pair.create(childUid, window.uid);
        // Example: a child starting at global period 4 whose window spans its periods 0 to 1 now
        // spans 4 to 5.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    public ConcatenatedTimeline(ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        childCount = shuffleOrder.shuffled.length;
    }

    /**
     * Subclasses map child uids, global period indices and global window indices to a child index
     * and back; getFirstPeriodIndexByChildIndex and getFirstWindowIndexByChildIndex give the
     * global index of a child's first period or window, which the methods above add to child-local
     * indices.
     */
    public abstract int getChildIndexByChildUid(Object childUid);

    public abstract int getChildIndexByPeriodIndex(int periodIndex);

    public abstract int getChildIndexByWindowIndex(int windowIndex);

    public abstract Object getChildUidByChildIndex(int childIndex);

    public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

    public abstract int getFirstWindowIndexByChildIndex(int childIndex);

    public abstract Timeline getTimelineByChildIndex(int childIndex);

    public final int getNextWindowIndex(int windowIndex, boolean shuffle) {
        if (shuffle) {
            // indexInShuffled maps a child to its position in shuffle order and shuffled maps a
            // position back to a child. Example: shuffled={2,0,1}, indexInShuffled={1,2,0}; after
            // child 0 (position 1) comes shuffled[2]=1.
            return shuffleOrder.indexInShuffled[windowIndex] + 1 < shuffleOrder.shuffled.length ? shuffleOrder.shuffled[shuffleOrder.indexInShuffled[windowIndex] + 1] : -1;
        }
        // Natural order: the next child, or -1 past the last one.
        return windowIndex < childCount - 1 ? windowIndex + 1 : -1;
    }

    public final int getPreviousWindowIndex(int windowIndex, boolean shuffle) {
        if (shuffle) {
            // Example with shuffled={2,0,1}: child 0 sits at position 1, so its previous child is
            // shuffled[0]=2, while child 2 at position 0 has none.
            return shuffleOrder.indexInShuffled[windowIndex] - 1 >= 0 ? shuffleOrder.shuffled[shuffleOrder.indexInShuffled[windowIndex] - 1] : -1;
        }
        return windowIndex > 0 ? windowIndex - 1 : -1;
    }
}

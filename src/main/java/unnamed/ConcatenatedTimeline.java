package unnamed;

import android.util.Pair;

/**
 * Timeline formed by joining child timelines end to end. A global window or period index is the
 * child's first index plus the index inside that child, and period uids are Pair(childUid,
 * periodUid). Example: if child 1 starts at window 3, global window 4 is window 1 of child 1.
 */
public abstract class ConcatenatedTimeline
        extends xs3 {

    public static final int ZERO;
    public final ge3 shuffleOrder;
    public final int childCount;

    static {
        ZERO = 0;
    }

    @Override
    public final int a(boolean shuffle) {
        if (childCount == 0) {
            return -1;
        }
        // Shuffle mode starts from the first child in shuffle order. Empty children (p() true) are
        // skipped, and -1 is returned if all are empty.
        int childIndex = shuffle ? (shuffleOrder.b.length > 0 ? shuffleOrder.b[0] : -1) : 0;
        while (getTimelineByChildIndex(childIndex).p()) {
            if ((childIndex = getNextWindowIndex(childIndex, shuffle)) == -1) {
                return -1;
            }
        }
        return getFirstWindowIndexByChildIndex(childIndex) + getTimelineByChildIndex(childIndex).a(shuffle);
    }

    @Override
    public final int b(Object period) {
        // Anything that is not a Pair cannot be a uid from this timeline.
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
        int periodIndexWithinChild = getTimelineByChildIndex(childIndex).b(periodUid);
        return periodIndexWithinChild == -1 ? -1 : getFirstPeriodIndexByChildIndex(childIndex) + periodIndexWithinChild;
    }

    @Override
    public final int c(boolean shuffle) {
        if (childCount == 0) {
            return -1;
        }
        int childIndex = shuffle ? (shuffleOrder.b.length > 0 ? shuffleOrder.b[shuffleOrder.b.length - 1] : -1) : childCount - 1;
        while (getTimelineByChildIndex(childIndex).p()) {
            if ((childIndex = getPreviousWindowIndex(childIndex, shuffle)) == -1) {
                return -1;
            }
        }
        return getFirstWindowIndexByChildIndex(childIndex) + getTimelineByChildIndex(childIndex).c(shuffle);
    }

    @Override
    public final int e(int windowIndex, int repeatMode, boolean shuffle) {
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        // Repeat mode 2 is passed down as 0 so a child never loops by itself. Only when no later
        // non-empty child exists does mode 2 loop back to the first window of the whole timeline.
        int nextIndexInChild = getTimelineByChildIndex(childIndex).e(windowIndex - firstWindowIndexInChild, repeatMode == 2 ? 0 : repeatMode, shuffle);
        if (nextIndexInChild != -1) {
            return firstWindowIndexInChild + nextIndexInChild;
        }
        int nextChildIndex = getNextWindowIndex(childIndex, shuffle);
        while (nextChildIndex != -1 && getTimelineByChildIndex(nextChildIndex).p()) {
            nextChildIndex = getNextWindowIndex(nextChildIndex, shuffle);
        }
        if (nextChildIndex != -1) {
            return getFirstWindowIndexByChildIndex(nextChildIndex) + getTimelineByChildIndex(nextChildIndex).a(shuffle);
        }
        return repeatMode == 2 ? a(shuffle) : -1;
    }

    @Override
    public final vs3 f(int periodIndex, vs3 outPeriod, boolean setIds) {
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).f(periodIndex - firstPeriodIndexInChild, outPeriod, setIds);
        // The child reports a window index local to itself, and adding the child's first window
        // index makes it global.
        outPeriod.c += firstWindowIndexInChild;
        if (setIds) {
            Object childUid = getChildUidByChildIndex(childIndex);
            Object periodUid = outPeriod.b;
            // A null period uid throws NullPointerException here instead of being wrapped.
            periodUid.getClass();
            outPeriod.b = Pair.create(childUid, periodUid);
        }
        return outPeriod;
    }

    @Override
    public final vs3 g(Object uid, vs3 outPeriod) {
        // Unlike b(), a uid that is not a Pair throws ClassCastException here.
        Pair pair = (Pair) uid;
        Object childUid = pair.first;
        Object periodUid = pair.second;
        int childIndex = getChildIndexByChildUid(childUid);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).g(periodUid, outPeriod);
        outPeriod.c += firstWindowIndexInChild;
        outPeriod.b = uid;
        return outPeriod;
    }

    @Override
    public final int k(int windowIndex, int repeatMode, boolean shuffle) {
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int previousIndexInChild = getTimelineByChildIndex(childIndex).k(windowIndex - firstWindowIndexInChild, repeatMode == 2 ? 0 : repeatMode, shuffle);
        if (previousIndexInChild != -1) {
            return firstWindowIndexInChild + previousIndexInChild;
        }
        int previousChildIndex = getPreviousWindowIndex(childIndex, shuffle);
        while (previousChildIndex != -1 && getTimelineByChildIndex(previousChildIndex).p()) {
            previousChildIndex = getPreviousWindowIndex(previousChildIndex, shuffle);
        }
        if (previousChildIndex != -1) {
            return getFirstWindowIndexByChildIndex(previousChildIndex) + getTimelineByChildIndex(previousChildIndex).c(shuffle);
        }
        return repeatMode == 2 ? c(shuffle) : -1;
    }

    @Override
    public final Object l(int periodIndex) {
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        Object periodUidInChild = getTimelineByChildIndex(childIndex).l(periodIndex - firstPeriodIndexInChild);
        return Pair.create(getChildUidByChildIndex(childIndex), periodUidInChild);
    }

    @Override
    public final ws3 m(int windowIndex, ws3 window, long defaultPositionProjectionUs) {
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).m(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
        Object childUid = getChildUidByChildIndex(childIndex);
        // The ws3.q uid is replaced by the child uid alone instead of being wrapped in a Pair.
        window.a = ws3.q == window.a ? childUid : Pair.create(childUid, window.a);
        // The window's period range is local to the child and is shifted to global period indexes.
        window.n += firstPeriodIndexInChild;
        window.o += firstPeriodIndexInChild;
        return window;
    }

    public ConcatenatedTimeline(ge3 shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        // The shuffle order must hold exactly one entry per child.
        childCount = shuffleOrder.b.length;
    }

    public abstract int getChildIndexByChildUid(Object childUid);

    public abstract int getChildIndexByPeriodIndex(int periodIndex);

    public abstract int getChildIndexByWindowIndex(int windowIndex);

    public abstract Object getChildUidByChildIndex(int childIndex);

    public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

    public abstract int getFirstWindowIndexByChildIndex(int childIndex);

    public abstract xs3 getTimelineByChildIndex(int childIndex);

    public final int getNextWindowIndex(int windowIndex, boolean shuffle) {
        if (shuffle) {
            // c maps a child to its position in shuffle order and b maps a position back to a
            // child. Example: b={2,0,1}, c={1,2,0}; after child 0 (position 1) comes b[2]=1.
            return shuffleOrder.c[windowIndex] + 1 < shuffleOrder.b.length ? shuffleOrder.b[shuffleOrder.c[windowIndex] + 1] : -1;
        }
        return windowIndex < childCount - 1 ? windowIndex + 1 : -1;
    }

    public final int getPreviousWindowIndex(int windowIndex, boolean shuffle) {
        if (shuffle) {
            return shuffleOrder.c[windowIndex] - 1 >= 0 ? shuffleOrder.b[shuffleOrder.c[windowIndex] - 1] : -1;
        }
        return windowIndex > 0 ? windowIndex - 1 : -1;
    }
}

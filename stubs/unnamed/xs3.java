// Stand-in for the media player's timeline: windows (o() of them) made of periods. Repeat modes: 0 off, 1 one, 2 all.
package unnamed;

public abstract class xs3 {
    public abstract int o();

    public abstract int b(Object uid);

    public abstract vs3 f(int periodIndex, vs3 period, boolean setIds);

    public abstract Object l(int periodIndex);

    public abstract ws3 m(int windowIndex, ws3 window, long defaultPositionProjectionUs);

    public boolean p() {
        return o() == 0;
    }

    public int a(boolean shuffle) {
        return p() ? -1 : 0;
    }

    public int c(boolean shuffle) {
        return p() ? -1 : o() - 1;
    }

    public int e(int windowIndex, int repeatMode, boolean shuffle) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        return windowIndex == c(shuffle) ? (repeatMode == 2 ? a(shuffle) : -1) : windowIndex + 1;
    }

    public int k(int windowIndex, int repeatMode, boolean shuffle) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        return windowIndex == a(shuffle) ? (repeatMode == 2 ? c(shuffle) : -1) : windowIndex - 1;
    }

    public vs3 g(Object uid, vs3 period) {
        return f(b(uid), period, true);
    }
}

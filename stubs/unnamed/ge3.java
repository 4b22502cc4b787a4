// Stand-in for the media player's shuffle order: b lists the indexes in play order, c maps an index to its place in b.
package unnamed;

public final class ge3 {
    public final int[] b;
    public final int[] c;

    public ge3(int[] order) {
        b = order;
        c = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            c[order[i]] = i;
        }
    }
}

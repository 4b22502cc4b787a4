// Stand-in for the media player's shuffle order: shuffled lists the indexes in play order, indexInShuffled maps an index to its place in shuffled.
package unnamed;

public final class ShuffleOrder {
    public final int[] shuffled;
    public final int[] indexInShuffled;

    public ShuffleOrder(int[] order) {
        shuffled = order;
        indexInShuffled = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            indexInShuffled[order[i]] = i;
        }
    }
}

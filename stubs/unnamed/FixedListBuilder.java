// Stand-in for the media player's immutable list builder (Guava ImmutableList.Builder).
package unnamed;

import java.util.ArrayList;

public final class FixedListBuilder<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public void add(E item) {
        // Nulls are accepted here; Guava's builder throws NullPointerException.
        items.add(item);
    }

    public ArrayBackedList<E> build() {
        return new ArrayBackedList<>(items.toArray());
    }
}

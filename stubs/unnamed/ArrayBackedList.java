// Stand-in for the media player's array-backed immutable list (Guava RegularImmutableList).
package unnamed;

public final class ArrayBackedList<E> extends FixedList<E> {
    public static final ArrayBackedList EMPTY = new ArrayBackedList<>(new Object[0]);

    ArrayBackedList(Object[] items) {
        super(items);
    }
}

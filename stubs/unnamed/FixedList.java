// Stand-in for the media player's immutable list (Guava ImmutableList).
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;

public class FixedList<E> extends AbstractList<E> {
    private final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    public static <E> FixedList<E> copyOf(Collection<? extends E> items) {
        // Null elements are kept here; Guava's ImmutableList.copyOf throws NullPointerException on
        // them.
        return new ArrayBackedList<>(items.toArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    public Iterator<E> unmodifiableIterator() {
        return iterator();
    }
}

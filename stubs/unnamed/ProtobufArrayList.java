// Stand-in for protobuf-lite's ProtobufArrayList; EMPTY_LIST is the shared empty, immutable list.
package unnamed;

import java.util.AbstractList;

/**
 * Every list here is read-only, while protobuf's ProtobufArrayList stays mutable until it is made
 * immutable.
 */
public final class ProtobufArrayList extends AbstractList implements ProtobufList {
    public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList(new Object[0]);
    private final Object[] elements;

    public ProtobufArrayList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}

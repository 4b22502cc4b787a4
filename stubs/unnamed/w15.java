// Stand-in for protobuf-lite's ProtobufArrayList; l0 is the shared empty, immutable list.
package unnamed;

import java.util.AbstractList;

public final class w15 extends AbstractList implements kx4 {
    public static final w15 l0 = new w15(new Object[0]);
    private final Object[] elements;

    public w15(Object[] elements) {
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

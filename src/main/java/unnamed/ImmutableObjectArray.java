/*
 * Fixed-size indexed view over a caller-supplied object array, with one shared empty instance.
 */
package unnamed;

public final class ImmutableObjectArray extends AbstractIndexedIterator {
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(new Object[0]);
    public final Object[] elements;

    public ImmutableObjectArray(Object[] objArr) {
        super(objArr.length, 0);
        // The caller's array is kept as is, so later writes to it show through get.
        this.elements = objArr;
    }

    @Override
    public final Object get(int i) {
        return this.elements[i];
    }
}

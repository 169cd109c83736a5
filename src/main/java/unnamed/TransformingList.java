/*
 * Presents a delegate list through two functions. Values read out pass through the forward
 * function, and values written or searched for pass through the inverse, so the delegate holds
 * inverse-mapped elements. Each read maps again rather than caching. Iterators and sublists wrap
 * the delegate's own, so changes made through them reach the delegate. sort and replaceAll throw,
 * unlike the other mutators.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

import kotlin.jvm.functions.Function1;

public final class TransformingList extends TransformingCollection implements MutableListMarker, List {

    /**
     * The constructor stores the same three references twice, here and in delegateList,
     * forwardFunction and inverseFunction, and the methods read either set interchangeably.
     */
    public final List delegate;
    public final Function1 forwardMapper;
    public final Function1 inverseMapper;

    public TransformingList(List delegate, Function1 forwardMapper, Function1 inverseMapper) {
        super(delegate, forwardMapper, inverseMapper);

        this.delegate = delegate;
        this.forwardMapper = forwardMapper;
        this.inverseMapper = inverseMapper;
        this.delegateList = delegate;
        this.forwardFunction = forwardMapper;
        this.inverseFunction = inverseMapper;
    }

    public final List delegateList;
    public final Function1 forwardFunction;
    public final Function1 inverseFunction;

    @Override
    public final boolean add(final Object index) {
        final Object forwardFunction = this.inverseFunction.invoke(index);
        return delegateList.add(forwardFunction);
    }

    @Override
    public final boolean addAll(final int index, final Collection collection) {
        return this.delegateList.addAll(index, BitmapUtils.transformCollection(collection, inverseFunction, forwardFunction));
    }

    @Override
    public final void clear() {
        delegateList.clear();
    }

    @Override
    public final Object get(final int index) {
        return forwardMapper.invoke(delegate.get(index));
    }

    /**
     * Searches for the inverse-mapped argument, so matching uses the delegate's equality on mapped
     * values.
     */
    @Override
    public final int indexOf(final Object o) {
        return delegate.indexOf(inverseMapper.invoke(o));
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(delegateList.iterator(), forwardFunction);
    }

    @Override
    public final int lastIndexOf(final Object element) {
        return delegate.lastIndexOf(inverseMapper.invoke(element));
    }

    @Override
    public final ListIterator listIterator() {
        return new TransformingListIterator(delegateList.listIterator(), forwardFunction, inverseFunction);
    }

    /**
     * The removed delegate element is forward-mapped before it is returned.
     */
    @Override
    public final Object remove(final int index) {
        return forwardFunction.invoke(this.delegateList.remove(index));
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        return this.delegateList.removeAll(BitmapUtils.transformCollection(collection, inverseFunction, forwardFunction));
    }

    /**
     * Throws even though add, set and remove work here.
     */
    @Override
    public final void replaceAll(UnaryOperator operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        return this.delegateList.retainAll(BitmapUtils.transformCollection(collection, inverseFunction, forwardFunction));
    }

    /**
     * The returned old value is forward-mapped, matching what get would have returned before the
     * call.
     */
    @Override
    public final Object set(final int index, final Object o) {
        return forwardFunction.invoke(this.delegateList.set(index, inverseFunction.invoke(o)));
    }

    @Override
    public final void sort(final Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Wraps the delegate's subList, which under the List contract is backed by the delegate, so
     * writes through it reach this list.
     */
    @Override
    public final List subList(final int fromIndex, final int toIndex) {
        return BitmapUtils.transformList(this.delegateList.subList(fromIndex, toIndex), forwardFunction, inverseFunction);
    }

    @Override
    public final void add(final int index, final Object element) {
        this.delegateList.add(index, inverseFunction.invoke(element));
    }

    @Override
    public final boolean remove(final Object element) {
        return delegateList.remove(inverseFunction.invoke(element));
    }

    @Override
    public final boolean addAll(final Collection elements) {
        return delegateList.addAll(BitmapUtils.transformCollection(elements, inverseFunction, forwardFunction));
    }

    /**
     * index goes straight to the delegate, since each element has the same position in both lists.
     */
    @Override
    public final ListIterator listIterator(final int index) {
        return new TransformingListIterator(delegateList.listIterator(index), forwardFunction, inverseFunction);
    }
}

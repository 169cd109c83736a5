/*
 * Collects elements into the array that ArrayBasedBuilder manages and turns the first size entries
 * into an ImmutableList; add returns the builder so calls can be chained.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ArrayBasedListBuilder extends ArrayBasedBuilder {
    public ArrayBasedListBuilder(int i) {
        super(i);
    }

    @Override
    public final ListBuilder2 add(Object obj) {
        addElement(obj);
        return this;
    }

    @Override
    public final ImmutableList<Object> build() {
        // The returned list may be backed by contents itself, so forceCopy is raised before that
        // array leaves the builder.
        this.forceCopy = true;
        return ImmutableList.asImmutableList(this.contents, this.size);
    }
}

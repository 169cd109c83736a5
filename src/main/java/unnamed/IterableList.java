/*
 * Lets a list be used in for-each loops by returning the stored list's own iterator, so later
 * changes to that list show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterableList implements Iterable
{
    public final ArrayList items;
    
    public IterableList(final ArrayList list) {
        this.items = list;
    }
    
    public final Iterator iterator() {
        return this.items.iterator();
    }
}

/*
 * Holds a single ArrayList created with an initial capacity of 20.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {
    public final ArrayList items;

    public ItemList2() {
        this.items = new ArrayList(20);
    }
}

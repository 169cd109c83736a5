/*
 * Source of Item objects looked up by integer index.
 */
package unnamed;

public interface ItemProvider2 {

    public Item get(int index);

}

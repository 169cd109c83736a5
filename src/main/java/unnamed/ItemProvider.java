/*
 * Single-method contract for anything that hands back a ContentItem.
 */
package unnamed;

public interface ItemProvider {
    ContentItem getItem();
}

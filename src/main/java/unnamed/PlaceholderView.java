/*
 * Marks one kind of item view holder and adds nothing to its base class.
 */
package unnamed;

public final class PlaceholderView extends ItemViewHolder {
}

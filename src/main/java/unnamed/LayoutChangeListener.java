/*
 * Optional layout and duration callbacks; both default to doing nothing.
 */
package unnamed;

public interface LayoutChangeListener extends Resolvable {
    default void onLayoutChanged(LayoutState currentLayout){}
    default void onDurationChanged(long resolvableDuration){}
}

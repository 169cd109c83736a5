/*
 * Lets an action-expand listener receive mapped menu items: each expand or collapse event's item
 * is wrapped by the mapper and passed on, and the delegate's answer is returned.
 */
package unnamed;

import android.view.MenuItem;

public final class MappedActionExpandListener implements MenuItem.OnActionExpandListener {

  public final MenuItemMapper itemMapper;
  public final MenuItem.OnActionExpandListener delegate;

  public MappedActionExpandListener(MenuItemMapper itemMapper, MenuItem.OnActionExpandListener onActionExpand) {
    this.itemMapper = itemMapper;
    this.delegate = onActionExpand;
  }

  @Override
  public final boolean onMenuItemActionCollapse(MenuItem item) {
    // The boolean comes straight from the delegate, which decides whether the collapse is allowed.
    return delegate.onMenuItemActionCollapse(itemMapper.wrap(item));
  }

  @Override
  public final boolean onMenuItemActionExpand(MenuItem item) {
    return delegate.onMenuItemActionExpand(itemMapper.wrap(item));
  }
}

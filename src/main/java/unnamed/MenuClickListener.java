/*
 * Handles menu clicks in one of two modes fixed by the constructor. Mode 0 reflectively invokes
 * the Method in target on the object in listener; the no-argument constructor leaves both fields
 * null, so they must be assigned before a click. Mode 1 wraps the item through a MenuWrapper and
 * passes it to another click listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public Object listener;
    public final int mode;
    public Object target;
    public static final Class[] PARAMETER_TYPES = new Class[]{MenuItem.class};

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean result;
        switch (this.mode) {
            case 0:
                Object listener = this.listener;
                result = true;
                Method method = (Method) this.target;
                try {
                    // A method declared to return primitive boolean decides the result. Any other
                    // return type is invoked only for its effect, and the click counts as handled.
                    if (method.getReturnType() == Boolean.TYPE) {
                        Object invokeResult = method.invoke(listener, item);
                        result = ((Boolean) invokeResult).booleanValue();
                        return result;
                    }
                    method.invoke(listener, item);
                } catch (Exception e) {
                    Exceptions.handle(e);
                    return false;
                }
                return result;
            default:
                MenuItem.OnMenuItemClickListener listenerItem = (MenuItem.OnMenuItemClickListener) this.listener;
                MenuWrapper toolbar = (MenuWrapper) this.target;
                // The listener receives the wrapped item instead of the raw one, and its return
                // value passes straight through.
                MenuItem toolbarItem = toolbar.wrapMenuItem(item);
                return listenerItem.onMenuItemClick(toolbarItem);
        }
    }

    public MenuClickListener(MenuWrapper toolbar, MenuItem.OnMenuItemClickListener listener) {
        this.mode = 1;
        this.target = toolbar;
        this.listener = listener;
    }

    public MenuClickListener() {
        this.mode = 0;
    }
}

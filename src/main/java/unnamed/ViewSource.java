/*
 * Abstract lookup that reports whether views exist and finds one by id.
 */
package unnamed;

import android.view.View;

public abstract class ViewSource {
    public abstract boolean hasViews();
    public abstract View findView(int id);
}

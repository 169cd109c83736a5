/*
 * Wraps a view's root window insets and prepares the wrapper with root view details.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class RootWindowInsetsHelper {
    
    public static WindowInsetsWrapper getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();

        // Returns null when the view has no root insets.
        if (rootWindowInsets == null) return null;

        WindowInsetsWrapper compat = WindowInsetsWrapper.of(null, rootWindowInsets);
        InsetsImpl consumer = compat.impl;

        // The impl receives the insets and the root view bounds before refresh runs.
        consumer.setRootInsets(compat);
        View rootView = view.getRootView();
        consumer.copyRootViewBounds(rootView);
        consumer.attachRootView(rootView);
        consumer.refresh();

        return compat;

    }
}

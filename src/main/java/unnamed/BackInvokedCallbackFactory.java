/*
 * Supplies platform back callbacks by wrapping this dispatcher and the given target in a
 * BackCallbackAdapter.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallbackFactory extends BackDispatcher {
    @Override
    public final OnBackInvokedCallback createBackCallback(BackEventTarget event) {
        return new BackCallbackAdapter(this, event);
    }
}

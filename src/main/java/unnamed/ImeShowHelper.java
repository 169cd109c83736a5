/*
 * Asks the host view's window insets controller to show the input method, then runs the base
 * class's showImeInsets, so the base step runs even when there is no host view or no controller.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public final class ImeShowHelper extends ImeControllerBase {
    public View hostView;

    @Override
    public final void showImeInsets() {
        View view = this.hostView;
        // Only below API 33 is the input method manager queried with isActive before the show
        // request.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsController = null;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.showImeInsets();
    }

    public ImeShowHelper(Object o, int i) {
        super(o, i);
    }
}

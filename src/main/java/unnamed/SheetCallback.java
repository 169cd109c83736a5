/*
 * Receives a sheet view's slide and state changes; onLayout does nothing by default.
 */
package unnamed;

import android.view.View;

public abstract class SheetCallback {

    public abstract void onSlide(View view, float slideOffset);

    public abstract void onStateChanged(View view, int newState);

    public void onLayout(View view) {
    }
}

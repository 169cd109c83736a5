/*
 * Window-insets helpers for a View that keep listeners in view tags. One calls a listener stored
 * under a tag, one computes system window insets, and one installs or clears an insets listener
 * depending on the API level and the tags present.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.R;

public abstract class WindowInsetsHelper {
    public static void dispatchApplyWindowInsets(WindowInsets windowInsets, View view) {
        // Does nothing when no listener is stored under the animation-callback tag.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static WindowInsetsCompat computeInsets(View view, WindowInsetsCompat windowInsetsCompat, Rect rect) {
        WindowInsets insets = windowInsetsCompat.toWindowInsets();
        if (insets != null) {
            // Lets the platform work out the consumed insets and fill rect, then wraps the result
            // back into the compat type.
            return WindowInsetsCompat.toWindowInsetsCompat(view, view.computeSystemWindowInsets(insets, rect));
        }
        // With no platform insets, rect is emptied and the input is returned unchanged.
        rect.setEmpty();
        return windowInsetsCompat;
    }

    public static void setWindowInsetsListener(View view, InsetsListener insetsListener) {
        // A null insetsListener yields a null wrapper, which clears the stored tag and the
        // installed listener below.
        CompatInsetsListener compatInsetsListener = insetsListener != null ? new CompatInsetsListener(view, insetsListener) : null;
        if (Build.VERSION.SDK_INT < 30) {
            // Only below API 30 is the wrapper also stored under the on-apply tag.
            view.setTag(R.id.tag_on_apply_window_listener, compatInsetsListener);
        }
        // When the compat-dispatch tag is set, the platform listener is left untouched and only
        // the tag above is updated.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (compatInsetsListener != null) {
            view.setOnApplyWindowInsetsListener(compatInsetsListener);
        } else {
            // Clearing restores whatever listener is stored under the animation-callback tag,
            // which may itself be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}

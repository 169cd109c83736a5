/*
 * Builds a themed context for a view from its attributes and default style. The material theme
 * overlay is read first; without one, or when the context is already wrapped with the same
 * overlay, the context is returned unchanged. Otherwise the context is wrapped with the overlay.
 * Then any extra style attributes that resolve to a resource are applied to the wrapper's theme,
 * followed by the view's own theme attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] themeOverlayAttrs = {com.google.android.material.R.attr.materialThemeOverlay};

    public static Context resolveThemedContext(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] styleAttrs) {
        TypedArray overlayAttrs = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        // A resource id of 0 means no overlay is set for this view.
        int overlayResId = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();
        boolean alreadyWrapped = context instanceof ThemeContextWrapper;
        // Re-wrapping a context that already carries the same overlay is skipped, so nested views
        // do not stack duplicate wrappers.
        if (alreadyWrapped && (((ThemeContextWrapper) context).themeResId == overlayResId)) {
            alreadyWrapped = true;
        } else {
            alreadyWrapped = false;
        }
        if (overlayResId == 0 || alreadyWrapped) {
            return context;
        }
        Context contextWrapper = new ThemeContextWrapper(context, overlayResId);
        int length = styleAttrs.length;
        int[] styleResourceIds = new int[length];
        if (styleAttrs.length > 0) {
            // The attributes are read from the original context, not the wrapper, so the overlay
            // cannot change which styles are found.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
            for (int index = 0; index < styleAttrs.length; index++) {
                styleResourceIds[index] = typedArray.getResourceId(index, 0);
            }
            typedArray.recycle();
        }
        for (int index = 0; index < length; index++) {
            int styleResId = styleResourceIds[index];
            // Styles are forced on in array order, so a later entry overrides an earlier one when
            // both set the same attribute.
            if (styleResId != 0) {
                contextWrapper.getTheme().applyStyle(styleResId, true);
            }
        }
        TypedArray typedArray2 = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidTheme = typedArray2.getResourceId(0, 0);
        int appTheme = typedArray2.getResourceId(1, 0);
        typedArray2.recycle();
        // the platform theme attribute wins over the appcompat one
        int res = (androidTheme != 0 ? androidTheme : appTheme);
        if (res != 0) {
            // Applied last with force, so the explicit theme attribute overrides the overlay and
            // the extra styles.
            contextWrapper.getTheme().applyStyle(res, true);
        }
        return contextWrapper;
    }

    public static Context getThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The empty array skips the extra-style step, so only the overlay and the theme attribute
        // are applied.
        return resolveThemedContext(defStyleAttr, defStyleRes, context, attrs, new int[0]);
    }
}

/*
 * Shows Material snackbars with fixed app messages, some with a red background. Each is anchored
 * to the nearest CoordinatorLayout or content frame above a given view. The resource-id overloads
 * resolve the text and pass it to the String overload of renderSnackbar. That overload picks a
 * host by walking up the parent chain, then makes and shows the snackbar. It also installs an
 * insets listener that keeps the snackbar above the navigation bar. Any call with a null or
 * detached view, or a view with no usable host, returns null and shows nothing.
 */
package com.valrilor.autolist.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valrilor.autolist.R;

import com.google.android.material.snackbar.Snackbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import timber.log.Timber;

public class SnackbarUtils {

    /**
     * Only the bottom padding is replaced; left, top and right keep their current values.
     * Returning CONSUMED stops the insets from being dispatched on to the snackbar's child views.
     */
    private static WindowInsetsCompat applyBottomInsets(View view, WindowInsetsCompat insets) {
        // Pad the bottom of the view by the bottom inset of type 2
        Insets bInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bInsets.bottom);

        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Has the shape of an OnApplyWindowInsetsListener, so it can be installed as a method
     * reference on each snackbar view below.
     */
    public static WindowInsetsCompat applyBottomInsetPadding(final View view, final WindowInsetsCompat insets) {
        return applyBottomInsets(view, insets);
    }

    public Snackbar renderAlertCreatedSnackbar(View view) {
        return renderSnackbar(view, R.string.alert_created, 0, null);
    }

    public Snackbar renderAlertUpdatedSnackbar(View view) {
        return renderSnackbar(view, R.string.alert_updated, -1, null);
    }

    public Snackbar renderConnectionErrorSnackbar(View view) {
        return renderRedSnackbar(view, R.string.connection_error, 0);
    }

    public Snackbar renderFirstFavoriteSnackbar(View view) {
        return renderSnackbar(view, R.string.first_favorite_snackbar, -2, null);
    }

    public Snackbar renderLoginSuccessfulSnackbar(View view) {
        // Reads and then clears the shared AuthManager.isNewUser flag, so the sign-up text appears
        // once. Later calls show the login text until something sets the flag again.
        int stringResId = AuthManager.isNewUser ? R.string.sign_up_successful : R.string.login_successful;
        AuthManager.isNewUser = false;
        return renderSnackbar(view, stringResId, -1, null);
    }

    /**
     * Both red overloads pass R.color.ALRED1, which renderSnackbar applies as a background
     * resource, not as a raw color value.
     */
    public Snackbar renderRedSnackbar(View view, int stringResId, int duration) {
        return renderSnackbar(view, stringResId, duration, R.color.ALRED1);
    }

    public Snackbar renderRedSnackbar(View view, String message, int duration) {
        return renderSnackbar(view, message, duration, R.color.ALRED1);
    }

    /**
     * A null view returns null before the string lookup, since resolving the resource needs the
     * view's context.
     */
    public Snackbar renderSnackbar(View view, int stringResId, int duration, Integer bgColor) {
        return (view != null) ?
                renderSnackbar(view, view.getContext().getResources().getString(stringResId), duration, bgColor) :
                null;
    }

    public Snackbar renderSnackbar(View view, String string, int duration, Integer bgColor) {
        if (view == null || !view.isAttachedToWindow()) {
            return null;
        }

        // Walks up from the view itself. A CoordinatorLayout wins at once, and the activity
        // content frame ends the search. Any other FrameLayout only becomes the fallback, so the
        // outermost one seen wins. Example: view in FrameLayout A in CoordinatorLayout B picks B.
        // View in FrameLayout A under the content frame picks the content frame.
        ViewGroup parent = null;
        View next = view;
        do {
            if (next instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                parent = (ViewGroup) next;
                break;
            } else if (next instanceof FrameLayout) {
                if (next.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the hierarchy, so use it.
                    parent = (ViewGroup) next;
                    break;
                }

                // It's not the content view but we'll use it as our fallback
                parent = (ViewGroup) next;
            }
            ViewParent p = next.getParent();
            // The walk ends when the parent is not a View, as at the root of the window hierarchy.
            next = p instanceof View ? (View) p : null;
        } while (next != null);

        if (parent == null) {
            Timber.e("No suitable parent found from the given view. Please provide a valid view.");
            return null;
        }
        // Snackbar.make inflates the Material layout and show() queues it with the shared manager:
        // a snackbar already showing for the same callback gets the new duration and timeout.
        Snackbar favoriteSnackbar = Snackbar.make(parent, string, duration);
        // A null bgColor keeps the default Material background.
        if (bgColor != null) favoriteSnackbar.getView().setBackgroundResource(bgColor);

        ViewCompat.setOnApplyWindowInsetsListener(favoriteSnackbar.getView(), SnackbarUtils::applyBottomInsetPadding);
        favoriteSnackbar.show();

        return favoriteSnackbar;
    }
}

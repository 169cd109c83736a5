package com.valrilor.autolist.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.valrilor.autolist.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.WeakHashMap;

import unnamed.CoroutineErrors;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import unnamed.Refreshable;
import unnamed.SnackbarCallback;
import unnamed.SnackbarInsetsListener;
import unnamed.SnackbarRecord;
import unnamed.ViewRegistry;
import unnamed.ViewTagStore;

/**
 * Builds and queues snackbars on the nearest suitable ancestor of the given view. Every render
 * method returns null when nothing is shown.
 */
public class SnackbarUtils {

    /**
     * Replaces the existing bottom padding rather than adding to it, so repeated inset dispatches
     * do not stack up. Left, top and right padding are kept.
     */
    private static WindowInsetsCompat applyBottomInsets(View view, WindowInsetsCompat insets) {
        // Pad the bottom of the view by the bottom inset of type 2
        Insets bInsets = insets.impl.getInsets(2);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bInsets.bottom);

        return WindowInsetsCompat.CONSUMED;
    }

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
        // Reading the flag also clears it, so only the first snackbar after a sign-up shows the
        // sign-up text and later ones show the login text.
        int stringResId = AuthManager.isNewUser ? R.string.sign_up_successful : R.string.login_successful;
        AuthManager.isNewUser = false;
        return renderSnackbar(view, stringResId, -1, null);
    }

    public Snackbar renderRedSnackbar(View view, int stringResId, int duration) {
        return renderSnackbar(view, stringResId, duration, R.color.ALRED1);
    }

    public Snackbar renderRedSnackbar(View view, String message, int duration) {
        return renderSnackbar(view, message, duration, R.color.ALRED1);
    }

    public Snackbar renderSnackbar(View view, int stringResId, int duration, Integer bgColor) {
        // A null view returns null before any string lookup, since the resources come from the
        // view's context.
        return (view != null) ?
                renderSnackbar(view, view.getContext().getResources().getString(stringResId), duration, bgColor) :
                null;
    }

    public Snackbar renderSnackbar(View view, String string, int duration, Integer bgColor) {
        // A detached view has no window to show in, so nothing is built or queued.
        if (view == null || !view.isAttachedToWindow()) {
            return null;
        }

        View customView = null;
        ViewGroup parent = null;
        View next = view;
        // Walks up the view tree. A CoordinatorLayout wins at once and the content FrameLayout
        // stops the walk. Any other FrameLayout is kept as a fallback, and a higher FrameLayout
        // replaces it.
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
            // The root's parent is not a View, which ends the walk with whatever fallback was
            // found.
            next = p instanceof View ? (View) p : null;
        } while (next != null);

        if (parent == null) {
            CoroutineErrors.logError("No suitable parent found from the given view. Please provide a valid view.");
            return null;
        }
        Context context = parent.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Both style attributes must resolve for the Material layout to be used. If either is
        // missing (default -1), the design layout is used instead. The array is recycled as soon
        // as the two ids are read.
        TypedArray a = context.obtainStyledAttributes(Snackbar.SNACKBAR_ATTRS);
        int snackbarButtonStyleResId = a.getResourceId(0, -1);
        int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        a.recycle();
        // Inflated against the parent only for its layout params, and not attached to it.
        customView = inflater
                .inflate(
                        (snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1)
                                ? com.google.android.material.R.layout.mtrl_layout_snackbar_include
                                : com.google.android.material.R.layout.design_layout_snackbar_include,
                        parent,
                        false);
        // The included layout's root must be a SnackbarContentLayout, or this cast throws.
        Snackbar favoriteSnackbar = new Snackbar(context, parent, customView, (SnackbarContentLayout) customView);
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) favoriteSnackbar.container.getChildAt(0);
        TextView messageTextView = snackbarContentLayout.getMessageView();
        messageTextView.setText(string);
        favoriteSnackbar.duration = duration;
        // This is a color resource applied as the background. Null keeps the themed background.
        if (bgColor != null) favoriteSnackbar.container.setBackgroundResource(bgColor);

        WeakHashMap registeredViews = ViewRegistry.views;
        ViewTagStore.setWindowInsetsListener(
                favoriteSnackbar.container,
                new SnackbarInsetsListener(17)
        );

        // Queue the snackbar with the shared manager
        Refreshable manager = Refreshable.getInstance();
        int snackbarDuration = favoriteSnackbar.getDuration();
        SnackbarCallback callback = favoriteSnackbar.callback;
        synchronized (manager.lock) {
            // Not current yet: a pending record for the same callback only gets the new duration,
            // and any other pending record is replaced by this one.
            if (!manager.isCurrent(callback)) {
                SnackbarRecord nextRecord = (SnackbarRecord) manager.nextRecord;
                if (nextRecord != null && nextRecord.callbackRef.get() == callback) {
                    ((SnackbarRecord) manager.nextRecord).duration = snackbarDuration;
                } else {
                    manager.nextRecord = new SnackbarRecord(snackbarDuration, callback);
                }
                SnackbarRecord currentRecord = (SnackbarRecord) manager.currentRecord;
                // When a current snackbar exists and cancelRecord returns true, this one stays
                // pending instead of being shown now.
                if (currentRecord != null && manager.cancelRecord(currentRecord, 4)) {
                    return favoriteSnackbar;
                }
                manager.currentRecord = null;
                manager.showNextLocked();
                return favoriteSnackbar;
            }
            // Already showing: update the duration and restart its timeout
            SnackbarRecord currentRecord = (SnackbarRecord) manager.currentRecord;
            currentRecord.duration = snackbarDuration;
            ((Handler) manager.handler).removeCallbacksAndMessages(currentRecord);
            manager.scheduleTimeout((SnackbarRecord) manager.currentRecord);
        }

        return favoriteSnackbar;
    }
}

/*
 * Binds the full screen connection error layout, which has a retry button, an error icon, a
 * container layout and title and body texts. bind resolves five views beneath a root in a fixed
 * order and fails on the first one missing. inflate attaches the layout to a parent that must not
 * be null and binds by searching that parent. The root is kept as a plain View.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * The root is stored untyped in rootView, unlike the container, which has its own typed field.
 */
public final class ConnectionErrorLayoutFullscreenBinding {
    private final View rootView;

    public final ALButton buttonRetry;

    public final ImageView errorIcon;

    /**
     * This field is bound from the snake case ID R.id.load_more_connection_error, while every
     * other field here maps to a camel case ID.
     */
    public final ConstraintLayout loadMoreConnectionError;

    public final TextView loadMoreConnectionErrorText;

    public final TextView loadMoreConnectionErrorTitle;

    private ConnectionErrorLayoutFullscreenBinding(
            final View rootView,
            final ALButton buttonRetry,
            final ImageView errorIcon,
            final ConstraintLayout loadMoreConnectionError,
            final TextView loadMoreConnectionErrorText,
            final TextView loadMoreConnectionErrorTitle
    ) {
        this.rootView = rootView;
        this.buttonRetry = buttonRetry;
        this.errorIcon = errorIcon;
        this.loadMoreConnectionError = loadMoreConnectionError;
        this.loadMoreConnectionErrorText = loadMoreConnectionErrorText;
        this.loadMoreConnectionErrorTitle = loadMoreConnectionErrorTitle;
    }

    /**
     * Lookup order is buttonRetry, errorIcon, load_more_connection_error,
     * loadMoreConnectionErrorText, loadMoreConnectionErrorTitle. buttonRetry is cast to ALButton,
     * so the layout must use that class or a subclass for this ID.
     */
    public static ConnectionErrorLayoutFullscreenBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.buttonRetry;
        ALButton buttonRetry;
        {
            buttonRetry = (ALButton) ViewBindings.findChildViewById(root, viewId);
        }

        if (buttonRetry == null) break missingId;

        viewId = R.id.errorIcon;
        ImageView errorIcon;
        {
            errorIcon = (ImageView) ViewBindings.findChildViewById(root, viewId);
        }

        if (errorIcon == null) break missingId;

        viewId = R.id.load_more_connection_error;
        ConstraintLayout loadMoreConnectionError;
        {
            loadMoreConnectionError = (ConstraintLayout) ViewBindings.findChildViewById(root, viewId);
        }

        if (loadMoreConnectionError == null) break missingId;

        viewId = R.id.loadMoreConnectionErrorText;
        TextView loadMoreConnectionErrorText;
        {
            loadMoreConnectionErrorText = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (loadMoreConnectionErrorText == null) break missingId;

        viewId = R.id.loadMoreConnectionErrorTitle;
        TextView loadMoreConnectionErrorTitle;
        {
            loadMoreConnectionErrorTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (loadMoreConnectionErrorTitle == null) break missingId;

        // The root passed to bind becomes rootView without a cast, so with inflate it is the
        // parent, not the inflated layout.
        return new ConnectionErrorLayoutFullscreenBinding(root,
                buttonRetry,
                errorIcon,
                loadMoreConnectionError,
                loadMoreConnectionErrorText,
                loadMoreConnectionErrorTitle
        );
        }

        // The message uses the resource name of viewId, for example the entry for
        // load_more_connection_error when the container is absent. If Checks.fail returns, bind
        // returns null.
        Checks.fail("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)));
        return null;
    }

    public static ConnectionErrorLayoutFullscreenBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent
    ) {
        if (parent == null) {
            Checks.fail("parent");
            return null;
        }
        // With a non-null parent, this inflate overload attaches the layout to parent. That is the
        // precondition checked just above.
        inflater.inflate(R.layout.connection_error_layout_fullscreen, parent);
        return bind(parent);
    }
}

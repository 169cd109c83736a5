/*
 * Binds the shared alert dialog layout: title and body texts, negative and positive ALButtons, and
 * a RelativeLayout for optional extra content, under a ConstraintLayout root. bind resolves five
 * children in a fixed order and casts the root after all of them are found. inflate builds the
 * tree detached and adds it to the parent only when asked. getRoot exposes the root layout for
 * display.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class DialogAutolistAlertBinding {
    private final ConstraintLayout rootView;

    public final TextView body;

    public final ALButton negativeButton;

    /**
     * optionalViewContainer is still required by bind. Its view must exist in the layout even when
     * no extra content is shown, or binding fails with its ID.
     */
    public final RelativeLayout optionalViewContainer;

    public final ALButton positiveButton;

    public final TextView title;

    private DialogAutolistAlertBinding(
            final ConstraintLayout rootView,
            final TextView body,
            final ALButton negativeButton,
            final RelativeLayout optionalViewContainer,
            final ALButton positiveButton,
            final TextView title
    ) {
        this.rootView = rootView;
        this.body = body;
        this.negativeButton = negativeButton;
        this.optionalViewContainer = optionalViewContainer;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    /**
     * Lookup order is body, negativeButton, optionalViewContainer, positiveButton, title. For
     * example, if both buttons are absent, the message names negativeButton, because it is
     * searched first.
     */
    public static DialogAutolistAlertBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.body;
        TextView body;
        {
            body = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (body == null) break missingId;

        viewId = R.id.negativeButton;
        ALButton negativeButton;
        {
            negativeButton = (ALButton) ViewBindings.findChildViewById(root, viewId);
        }

        if (negativeButton == null) break missingId;

        viewId = R.id.optionalViewContainer;
        RelativeLayout optionalViewContainer;
        {
            optionalViewContainer = (RelativeLayout) ViewBindings.findChildViewById(root, viewId);
        }

        if (optionalViewContainer == null) break missingId;

        viewId = R.id.positiveButton;
        ALButton positiveButton;
        {
            positiveButton = (ALButton) ViewBindings.findChildViewById(root, viewId);
        }

        if (positiveButton == null) break missingId;

        viewId = R.id.title;
        TextView title;
        {
            title = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (title == null) break missingId;

        // If root is not a ConstraintLayout, this cast throws ClassCastException. That can only
        // happen after every child has been found.
        final ConstraintLayout rootLayout;
        rootLayout = (ConstraintLayout) root;

        return new DialogAutolistAlertBinding(rootLayout, body, negativeButton, optionalViewContainer, positiveButton, title);
        }

        // This is reached only through a break from missingId. If Checks.fail returns, bind
        // returns null.
        Checks.fail("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)));
        return null;
    }

    /**
     * parent is needed only for layout params unless attachToParent is true. In that case it must
     * be non-null, or addView throws NullPointerException.
     */
    public static DialogAutolistAlertBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.dialog_autolist_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This returns the ConstraintLayout cast in bind.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

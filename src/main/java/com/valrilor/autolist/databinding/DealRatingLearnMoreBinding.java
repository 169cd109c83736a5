/*
 * Binds the deal rating learn more panel: close icon, title and content texts, a divider and a
 * learn more button, all under a ConstraintLayout root. bind finds the five children in order and
 * casts the root after they are all found. inflate builds the tree detached, adds it to the parent
 * only when asked, and binds against the inflated root. getRoot exposes that root.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class DealRatingLearnMoreBinding {
    private final ConstraintLayout rootView;

    public final ImageView closeButton;

    public final TextView dealRatingContent;

    public final TextView dealRatingTitle;

    /**
     * The divider is held as a plain View, so any view class is accepted for this ID.
     */
    public final View divider;

    public final MaterialButton learnMoreButton;

    private DealRatingLearnMoreBinding(
            final ConstraintLayout rootView,
            final ImageView closeButton,
            final TextView dealRatingContent,
            final TextView dealRatingTitle,
            final View divider,
            final MaterialButton learnMoreButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.dealRatingContent = dealRatingContent;
        this.dealRatingTitle = dealRatingTitle;
        this.divider = divider;
        this.learnMoreButton = learnMoreButton;
    }

    /**
     * Lookup order is closeButton, dealRatingContent, dealRatingTitle, divider, learnMoreButton.
     * The first null breaks out with viewId still set to that ID.
     */
    public static DealRatingLearnMoreBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.closeButton;
        ImageView closeButton;
        {
            closeButton = (ImageView) ViewBindings.findChildViewById(root, viewId);
        }

        if (closeButton == null) break missingId;

        viewId = R.id.dealRatingContent;
        TextView dealRatingContent;
        {
            dealRatingContent = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (dealRatingContent == null) break missingId;

        viewId = R.id.dealRatingTitle;
        TextView dealRatingTitle;
        {
            dealRatingTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (dealRatingTitle == null) break missingId;

        viewId = R.id.divider;
        View divider;
        {
            // There is no cast here, so only absence can make this step fail, not the view's type.
            divider = ViewBindings.findChildViewById(root, viewId);
        }

        if (divider == null) break missingId;

        viewId = R.id.learnMoreButton;
        MaterialButton learnMoreButton;
        {
            learnMoreButton = (MaterialButton) ViewBindings.findChildViewById(root, viewId);
        }

        if (learnMoreButton == null) break missingId;

        // The root is cast only after every child check passes. If root is not a ConstraintLayout,
        // the cast throws ClassCastException instead of producing a missing ID report.
        final ConstraintLayout rootLayout;
        rootLayout = (ConstraintLayout) root;

        return new DealRatingLearnMoreBinding(rootLayout, closeButton, dealRatingContent, dealRatingTitle, divider, learnMoreButton);
        }

        Checks.fail("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)));
        return null;
    }

    public static DealRatingLearnMoreBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // parent supplies layout params while attach is false. A true attachToParent with a null
        // parent makes addView throw NullPointerException.
        final View root = inflater.inflate(R.layout.deal_rating_learn_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This returns the ConstraintLayout cast in bind, the same object that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the build your budget estimate banner, whose root ConstraintLayout is also exposed as
 * guidedSearchBanner. bind finds an icon, two texts and a text container beneath the root and
 * casts the root itself. inflate builds the view tree detached and can add it to a parent
 * afterwards, and a one-argument overload inflates with no parent. getRoot returns the same
 * ConstraintLayout that guidedSearchBanner holds.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class BuildYourBudgetEstimateButtonBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView calculator;

    public final ConstraintLayout guidedSearchBanner;

    public final TextView prompt;

    public final TextView subtitle;

    public final LinearLayout textContainer;

    private BuildYourBudgetEstimateButtonBinding(
            final ConstraintLayout rootView,
            final ShapeableImageView calculator,
            final ConstraintLayout guidedSearchBanner,
            final TextView prompt,
            final TextView subtitle,
            final LinearLayout textContainer
    ) {
        this.rootView = rootView;
        this.calculator = calculator;
        this.guidedSearchBanner = guidedSearchBanner;
        this.prompt = prompt;
        this.subtitle = subtitle;
        this.textContainer = textContainer;
    }

    /**
     * Lookups run in order: calculator, prompt, subtitle, textContainer. The root cast sits
     * between the first two and needs no null check, because root itself is used. If root is not a
     * ConstraintLayout, the cast throws ClassCastException instead of reaching the missing ID
     * report.
     */
    public static BuildYourBudgetEstimateButtonBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.calculator;
        ShapeableImageView calculator;
        {
            calculator = (ShapeableImageView) ViewBindings.findChildViewById(root, viewId);
        }

        if (calculator == null) break missingId;

        // The root layout itself is the banner
        final ConstraintLayout guidedSearchBanner;
        guidedSearchBanner = (ConstraintLayout) root;

        viewId = R.id.prompt;
        TextView prompt;
        {
            prompt = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (prompt == null) break missingId;

        viewId = R.id.subtitle;
        TextView subtitle;
        {
            subtitle = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (subtitle == null) break missingId;

        viewId = R.id.textContainer;
        LinearLayout textContainer;
        {
            textContainer = (LinearLayout) ViewBindings.findChildViewById(root, viewId);
        }

        if (textContainer == null) break missingId;

        // The same ConstraintLayout is passed twice: once as rootView for getRoot and once as the
        // public guidedSearchBanner field.
        return new BuildYourBudgetEstimateButtonBinding(guidedSearchBanner,
                calculator,
                guidedSearchBanner,
                prompt,
                subtitle,
                textContainer
        );
        }

        // viewId names the last ID looked up. If Checks.fail returns, bind gives back null.
        Checks.fail("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)));
        return null;
    }

    public static BuildYourBudgetEstimateButtonBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing parent with attach false lets the inflater derive layout params from parent
        // without adding the view. When attachToParent is true, parent must be non-null, or
        // addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.build_your_budget_estimate_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a null parent and no attach, the root gets no layout params from a parent. The caller
     * must add it to a container itself.
     */
    public static BuildYourBudgetEstimateButtonBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * This returns the inflated root, the same object as guidedSearchBanner.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

}

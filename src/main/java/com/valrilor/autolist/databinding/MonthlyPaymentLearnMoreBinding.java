/*
 * Binds the monthly payment learn-more sheet: a title, a close icon, scrollable main content with
 * a divider above and below, a disclaimer and a calculate-payment button, all under a
 * ConstraintLayout root. inflate creates the layout without attaching it, adds it to the parent
 * only on request and binds the inflated root. bind runs eight lookups in alphabetical field order
 * and gives up at the first missing view, reporting its ID.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SimpleParagraphView;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MonthlyPaymentLearnMoreBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The dividers are typed as plain View, so the code expects nothing of them beyond being
     * present.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final MaterialButton calculatePayment;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final TextView learnMoreTitle;

    /**
     * mainContent and mainContentContainer are each found from the root by their own IDs, not one
     * through the other.
     */
    @NonNull
    public final SimpleParagraphView mainContent;

    @NonNull
    public final ScrollView mainContentContainer;

    @NonNull
    public final View topDivider;

    private MonthlyPaymentLearnMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider, @NonNull MaterialButton calculatePayment, @NonNull ImageView closeButton, @NonNull TextView disclaimer, @NonNull TextView learnMoreTitle, @NonNull SimpleParagraphView mainContent, @NonNull ScrollView mainContentContainer, @NonNull View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.calculatePayment = calculatePayment;
        this.closeButton = closeButton;
        this.disclaimer = disclaimer;
        this.learnMoreTitle = learnMoreTitle;
        this.mainContent = mainContent;
        this.mainContentContainer = mainContentContainer;
        this.topDivider = topDivider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent is allowed only while attachToParent is false, because the attach step calls
     * addView on parent.
     */
    @NonNull
    public static MonthlyPaymentLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the sheet's own root, which bind later casts to
        // ConstraintLayout.
        @NonNull View root = inflater.inflate(R.layout.monthly_payment_learn_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthlyPaymentLearnMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomDivider;
            // No cast is applied, so any view type carrying the bottomDivider ID is accepted;
            // topDivider is handled the same way.
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.calculatePayment;
            MaterialButton calculatePayment = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (calculatePayment == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.disclaimer;
            TextView disclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (disclaimer == null) {
                break missingId;
            }

            id = R.id.learnMoreTitle;
            TextView learnMoreTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (learnMoreTitle == null) {
                break missingId;
            }

            id = R.id.mainContent;
            // SimpleParagraphView is a project view; the cast throws ClassCastException if the
            // layout puts another view type under this ID.
            SimpleParagraphView mainContent = (SimpleParagraphView) ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.mainContentContainer;
            ScrollView mainContentContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (mainContentContainer == null) {
                break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // Reaching this line means all eight lookups succeeded, so only the root cast can
            // still fail.
            return new MonthlyPaymentLearnMoreBinding((ConstraintLayout) rootView, bottomDivider, calculatePayment, closeButton, disclaimer, learnMoreTitle, mainContent, mainContentContainer, topDivider);
        }
        // e.g. a layout lacking only topDivider passes seven lookups and then reports the
        // topDivider ID.
        String missingId = rootView.getResources().getResourceName(id);
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Holds typed references to the views of the fragment_survey_budget_estimate layout so callers can
 * reach them without repeated lookups. inflate builds the view tree from the layout and hands it
 * to bind. bind looks up each required child by id, stops at the first one it cannot find, and
 * otherwise passes all of them to the private constructor. The resulting object keeps the root
 * ConstraintLayout, returned by getRoot, next to fifteen public final view fields that are set
 * once in the constructor and never reassigned.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView;
import com.valrilor.autolist.onboarding.views.BuyingPowerBreakdownRowView;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyBudgetEstimateBinding {
    /**
     * Root of the layout as received by bind, cast to ConstraintLayout; it is kept private and
     * reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView breakdownHeader;

    /**
     * Typed as plain View, so bind performs no cast for it and any view class carrying this id is
     * accepted.
     */
    @NonNull
    public final View budgetDivider;

    @NonNull
    public final MaterialCardView budgetSummaryCard;

    /**
     * A second ConstraintLayout nested inside the tree, distinct from rootView; both must be
     * present for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout budgetSummaryContent;

    /**
     * Six fields share the BuyingPowerBreakdownRowView type and each is bound only by its own id,
     * so if two of those ids were swapped in the layout the fields would silently point at each
     * other's rows with no error from bind.
     */
    @NonNull
    public final BuyingPowerBreakdownRowView creditScoreRow;

    @NonNull
    public final BuyingPowerBreakdownRowView downPaymentRow;

    @NonNull
    public final BudgetSummaryHeaderView headerView;

    @NonNull
    public final BuyingPowerBreakdownRowView interestRateRow;

    @NonNull
    public final ScrollView mainContentContainer;

    @NonNull
    public final BuyingPowerBreakdownRowView monthlyPaymentRow;

    @NonNull
    public final TextView slideDisclaimer;

    @NonNull
    public final TextView surveySlideTitle;

    @NonNull
    public final ALButton surveySubmitButton;

    @NonNull
    public final BuyingPowerBreakdownRowView totalLoanRow;

    @NonNull
    public final BuyingPowerBreakdownRowView tradeInRow;

    /**
     * Private, so instances come from bind, which passes only non-null views found under the same
     * root.
     */
    private FragmentSurveyBudgetEstimateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView breakdownHeader, @NonNull View budgetDivider,
            @NonNull MaterialCardView budgetSummaryCard,
            @NonNull ConstraintLayout budgetSummaryContent,
            @NonNull BuyingPowerBreakdownRowView creditScoreRow,
            @NonNull BuyingPowerBreakdownRowView downPaymentRow,
            @NonNull BudgetSummaryHeaderView headerView,
            @NonNull BuyingPowerBreakdownRowView interestRateRow,
            @NonNull ScrollView mainContentContainer,
            @NonNull BuyingPowerBreakdownRowView monthlyPaymentRow,
            @NonNull TextView slideDisclaimer, @NonNull TextView surveySlideTitle,
            @NonNull ALButton surveySubmitButton,
            @NonNull BuyingPowerBreakdownRowView totalLoanRow,
            @NonNull BuyingPowerBreakdownRowView tradeInRow) {
        this.rootView = rootView;
        this.breakdownHeader = breakdownHeader;
        this.budgetDivider = budgetDivider;
        this.budgetSummaryCard = budgetSummaryCard;
        this.budgetSummaryContent = budgetSummaryContent;
        this.creditScoreRow = creditScoreRow;
        this.downPaymentRow = downPaymentRow;
        this.headerView = headerView;
        this.interestRateRow = interestRateRow;
        this.mainContentContainer = mainContentContainer;
        this.monthlyPaymentRow = monthlyPaymentRow;
        this.slideDisclaimer = slideDisclaimer;
        this.surveySlideTitle = surveySlideTitle;
        this.surveySubmitButton = surveySubmitButton;
        this.totalLoanRow = totalLoanRow;
        this.tradeInRow = tradeInRow;
    }

    /**
     * Returns the exact object bind received, so it is the same view that inflate added to the
     * parent when attachToParent was true.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so a given parent only supplies layout parameters, then
     * attaches separately through addView. When attachToParent is true the parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentSurveyBudgetEstimateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_survey_budget_estimate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing through bind means a freshly inflated tree is checked by the same id lookups as
        // a tree built elsewhere.
        return bind(root);
    }

    /**
     * Resolves fifteen ids in the fixed order written, from breakdownHeader to tradeInRow, using
     * ViewBindings.findChildViewById, which searches the children of rootView and returns null
     * when no match exists. A view found with the wrong class makes its cast throw
     * ClassCastException rather than being reported as missing.
     */
    @NonNull
    public static FragmentSurveyBudgetEstimateBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Any null lookup breaks out of this block, skipping the constructor call and falling
        // through to the failure path. Only the first absent id is reported: if both budgetDivider
        // and tradeInRow were missing, the message names budgetDivider because it is checked
        // earlier.
        missingId: {
            id = R.id.breakdownHeader;
            TextView breakdownHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (breakdownHeader == null) {
                break missingId;
            }

            id = R.id.budgetDivider;
            View budgetDivider = ViewBindings.findChildViewById(rootView, id);
            if (budgetDivider == null) {
                break missingId;
            }

            id = R.id.budgetSummaryCard;
            MaterialCardView budgetSummaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (budgetSummaryCard == null) {
                break missingId;
            }

            id = R.id.budgetSummaryContent;
            ConstraintLayout budgetSummaryContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (budgetSummaryContent == null) {
                break missingId;
            }

            id = R.id.creditScoreRow;
            BuyingPowerBreakdownRowView creditScoreRow = (BuyingPowerBreakdownRowView) ViewBindings.findChildViewById(rootView, id);
            if (creditScoreRow == null) {
                break missingId;
            }

            id = R.id.downPaymentRow;
            BuyingPowerBreakdownRowView downPaymentRow = (BuyingPowerBreakdownRowView) ViewBindings.findChildViewById(rootView, id);
            if (downPaymentRow == null) {
                break missingId;
            }

            id = R.id.headerView;
            BudgetSummaryHeaderView headerView = (BudgetSummaryHeaderView) ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.interestRateRow;
            BuyingPowerBreakdownRowView interestRateRow = (BuyingPowerBreakdownRowView) ViewBindings.findChildViewById(rootView, id);
            if (interestRateRow == null) {
                break missingId;
            }

            id = R.id.mainContentContainer;
            ScrollView mainContentContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (mainContentContainer == null) {
                break missingId;
            }

            id = R.id.monthlyPaymentRow;
            BuyingPowerBreakdownRowView monthlyPaymentRow = (BuyingPowerBreakdownRowView) ViewBindings.findChildViewById(rootView, id);
            if (monthlyPaymentRow == null) {
                break missingId;
            }

            id = R.id.slideDisclaimer;
            TextView slideDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (slideDisclaimer == null) {
                break missingId;
            }

            id = R.id.surveySlideTitle;
            TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (surveySlideTitle == null) {
                break missingId;
            }

            id = R.id.surveySubmitButton;
            ALButton surveySubmitButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
            if (surveySubmitButton == null) {
                break missingId;
            }

            id = R.id.totalLoanRow;
            BuyingPowerBreakdownRowView totalLoanRow = (BuyingPowerBreakdownRowView) ViewBindings.findChildViewById(rootView, id);
            if (totalLoanRow == null) {
                break missingId;
            }

            id = R.id.tradeInRow;
            BuyingPowerBreakdownRowView tradeInRow = (BuyingPowerBreakdownRowView) ViewBindings.findChildViewById(rootView, id);
            if (tradeInRow == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views; rootView itself must also be a
            // ConstraintLayout or this cast throws.
            return new FragmentSurveyBudgetEstimateBinding((ConstraintLayout) rootView,
                    breakdownHeader, budgetDivider, budgetSummaryCard, budgetSummaryContent,
                    creditScoreRow, downPaymentRow, headerView, interestRateRow, mainContentContainer,
                    monthlyPaymentRow, slideDisclaimer, surveySlideTitle, surveySubmitButton,
                    totalLoanRow, tradeInRow);
        }
        // Converts the numeric id into its resource name in package:type/entry form, for example
        // ending in :id/headerView when that lookup failed, so the message identifies the layout
        // element.
        String missingId = rootView.getResources().getResourceName(id);
        // The message combines a fixed prefix with that resolved name and is passed to
        // Checks.fail.
        Checks.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

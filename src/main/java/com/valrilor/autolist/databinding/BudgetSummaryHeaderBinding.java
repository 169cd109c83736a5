/*
 * Binds the budget summary header layout, which has a title, a buying power text, a learn more
 * button and a tooltip icon. bind resolves these four views beneath a root in a fixed order and
 * fails on the first one missing. inflate attaches the layout to a parent that must not be null,
 * and then binds by searching that parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class BudgetSummaryHeaderBinding {
    private final View rootView;

    public final TextView budgetSummaryTitle;

    public final TextView buyingPower;

    /**
     * learnMore is typed as a MaterialButton, so the layout must declare that class (or a
     * subclass) for this ID. Any other type makes the cast in bind throw ClassCastException.
     */
    public final MaterialButton learnMore;

    public final ImageView toolTip;

    private BudgetSummaryHeaderBinding(
            final View rootView,
            final TextView budgetSummaryTitle,
            final TextView buyingPower,
            final MaterialButton learnMore,
            final ImageView toolTip
    ) {
        this.rootView = rootView;
        this.budgetSummaryTitle = budgetSummaryTitle;
        this.buyingPower = buyingPower;
        this.learnMore = learnMore;
        this.toolTip = toolTip;
    }

    /**
     * Each lookup sets viewId before searching. A break out of missingId therefore leaves viewId
     * at the failing ID, and the message below names that ID. For example, if only toolTip is
     * absent, three lookups succeed and the message names toolTip.
     */
    public static BudgetSummaryHeaderBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.budgetSummaryTitle;
        TextView budgetSummaryTitle;
        {
            budgetSummaryTitle = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (budgetSummaryTitle == null) break missingId;

        viewId = R.id.buyingPower;
        TextView buyingPower;
        {
            buyingPower = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (buyingPower == null) break missingId;

        viewId = R.id.learnMore;
        MaterialButton learnMore;
        {
            learnMore = (MaterialButton) ViewBindings.findChildViewById(root, viewId);
        }

        if (learnMore == null) break missingId;

        viewId = R.id.toolTip;
        ImageView toolTip;
        {
            toolTip = (ImageView) ViewBindings.findChildViewById(root, viewId);
        }

        if (toolTip == null) break missingId;

        // The root passed in is kept as rootView without a cast, so any View type is accepted as
        // the root here.
        return new BudgetSummaryHeaderBinding(root, budgetSummaryTitle, buyingPower, learnMore, toolTip);
        }

        // This is reached only through a break, because the success path returns inside the block.
        // If Checks.fail returns, null is the result.
        Checks.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        return null;
    }

    public static BudgetSummaryHeaderBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent
    ) {
        if (parent == null) {
            Checks.fail("parent");
            return null;
        }
        // The layout is attached directly to parent. Views already in parent are searched together
        // with the new ones, because bind receives parent itself.
        inflater.inflate(R.layout.budget_summary_header, parent);
        return bind(parent);
    }
}

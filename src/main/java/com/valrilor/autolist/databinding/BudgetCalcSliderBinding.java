/*
 * Binds the budget calculator slider layout to typed fields. bind looks up a nested slider include
 * and a title TextView beneath a root view and wraps them in one holder. inflate adds the layout
 * to a required parent and then binds against that parent. The lookups run in a fixed order inside
 * a labelled block, and the first one that finds nothing jumps to a shared failure path that
 * reports that view's resource name.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class BudgetCalcSliderBinding {
    private final View rootView;

    public final SingleRangeSliderBinding singleRangeSlider;

    public final TextView title;

    private BudgetCalcSliderBinding(
            final View rootView,
            final SingleRangeSliderBinding singleRangeSlider,
            final TextView title
    ) {
        this.rootView = rootView;
        this.singleRangeSlider = singleRangeSlider;
        this.title = title;
    }

    /**
     * The labelled block missingId is an early exit. viewId always holds the ID searched last, so
     * the failure message names the first view that was not found: singleRangeSlider if the
     * include is absent, otherwise title.
     */
    public static BudgetCalcSliderBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.singleRangeSlider;
        SingleRangeSliderBinding singleRangeSlider;
        {
            final View viewById = ViewBindings.findChildViewById(root, viewId);

            if (viewById == null) break missingId;

            // The include view that was found is passed to SingleRangeSliderBinding.bind, which
            // builds the nested holder stored in singleRangeSlider.
            singleRangeSlider = SingleRangeSliderBinding.bind(viewById);
        }

        viewId = R.id.title;
        TextView title;
        {
            title = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (title == null) break missingId;

        return new BudgetCalcSliderBinding(root,
                singleRangeSlider,
                title
        );
        }

        // The resource name comes from the root's Resources, so viewId must be a valid resource
        // ID. If Checks.fail returns, bind returns null.
        Checks.fail("Missing required view with ID: ".concat(
                root.getResources().getResourceName(viewId)));
        return null;
    }

    public static BudgetCalcSliderBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent
    ) {
        if (parent == null) {
            Checks.fail("parent");
            return null;
        }
        // Two-argument inflate with a non-null parent attaches the layout to parent. That is why
        // bind then searches parent, not the inflated root.
        inflater.inflate(R.layout.budget_calc_slider, parent);
        return bind(parent);
    }
}

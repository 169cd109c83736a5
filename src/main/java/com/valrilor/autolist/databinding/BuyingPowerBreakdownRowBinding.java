/*
 * Binds a single buying power breakdown row made of a label TextView and a value TextView. bind
 * resolves the two texts in order and reports the first one missing. inflate attaches the row to a
 * parent that must not be null, and then binds against that parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class BuyingPowerBreakdownRowBinding {
    private final View rootView;

    public final TextView rowLabel;

    public final TextView rowValue;

    private BuyingPowerBreakdownRowBinding(
            final View rootView,
            final TextView rowLabel,
            final TextView rowValue
    ) {
        this.rootView = rootView;
        this.rowLabel = rowLabel;
        this.rowValue = rowValue;
    }

    /**
     * If rowLabel is missing, the break happens while viewId is still R.id.rowLabel, so rowValue
     * is never searched.
     */
    public static BuyingPowerBreakdownRowBinding bind(final View root) {
        int viewId;

        missingId: {
        viewId = R.id.rowLabel;
        TextView rowLabel;
        {
            rowLabel = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (rowLabel == null) break missingId;

        viewId = R.id.rowValue;
        TextView rowValue;
        {
            rowValue = (TextView) ViewBindings.findChildViewById(root, viewId);
        }

        if (rowValue == null) break missingId;

        return new BuyingPowerBreakdownRowBinding(root, rowLabel, rowValue);
        }

        Checks.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        return null;
    }

    public static BuyingPowerBreakdownRowBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent
    ) {
        if (parent == null) {
            Checks.fail("parent");
            return null;
        }
        // Because bind searches parent, adding a second row to the same parent finds the first
        // matching rowLabel and rowValue in parent's tree. These are not necessarily the views of
        // the row just added.
        inflater.inflate(R.layout.buying_power_breakdown_row, parent);
        return bind(parent);
    }
}

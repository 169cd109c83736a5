/*
 * Binds a price-history block made of an MPAndroidChart LineChart and two TextViews under a root
 * view. bind checks the chart, disclaimer and title ids in that order and stops at the first
 * missing one, passing its resource name to Checks.fail. inflate attaches the layout to a required
 * parent and binds the parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrilor.autolist.R;
import com.github.mikephil.charting.charts.LineChart;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class VehiclePriceHistoryChartBinding {
    private final View rootView;

    public final LineChart lineChart;
    public final TextView priceHistoryDisclaimer;
    public final TextView priceHistoryTitle;

    private VehiclePriceHistoryChartBinding(View root, LineChart lineChart,
            TextView priceHistoryDisclaimer, TextView priceHistoryTitle) {
        rootView = root;
        this.lineChart = lineChart;
        this.priceHistoryDisclaimer = priceHistoryDisclaimer;
        this.priceHistoryTitle = priceHistoryTitle;
    }

    public static VehiclePriceHistoryChartBinding bind(View root) {
        int id;
        id = R.id.lineChart;
        // The cast requires this id to be on a LineChart or a subclass. A view of any other class
        // throws ClassCastException before the null check is reached.
        LineChart lineChart = (LineChart) ViewBindings.findChildViewById(root, id);
        if (lineChart != null) {
            id = R.id.priceHistoryDisclaimer;
            TextView priceHistoryDisclaimer = (TextView) ViewBindings.findChildViewById(root, id);
            if (priceHistoryDisclaimer != null) {
                id = R.id.priceHistoryTitle;
                TextView priceHistoryTitle = (TextView) ViewBindings.findChildViewById(root, id);
                if (priceHistoryTitle != null) {
                    return new VehiclePriceHistoryChartBinding(root, lineChart,
                            priceHistoryDisclaimer, priceHistoryTitle);
                }
            }
        }
        Checks.fail(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Always attaches the layout to parent and returns a binding rooted at parent. A null parent
     * is rejected with the message "parent" before any inflation.
     */
    public static VehiclePriceHistoryChartBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.vehicle_price_history_chart, parent);
            return bind(parent);
        }
        Checks.fail("parent");
        return null;
    }
}

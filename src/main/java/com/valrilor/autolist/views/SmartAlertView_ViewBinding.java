/*
 * Extends the saved-search binding for SmartAlertView. The superclass constructor first binds
 * every saved-search view and handler, then this class adds the smart alert switch and its click
 * handler, a second reference to the wrapper view, and three colours. unbind clears this class's
 * fields first and then delegates to the superclass, which clears the shared ones.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class SmartAlertView_ViewBinding extends SavedSearchView_ViewBinding {
    /**
     * Shadows the superclass target. Both point to the same view, and each unbind checks its own
     * copy.
     */
    public SmartAlertView target;
    public View smartAlertSwitchRef;

    public SmartAlertView_ViewBinding(final SmartAlertView smartAlertView, View view) {
        super(smartAlertView, view);
        this.target = smartAlertView;
        View smartAlertSwitchView = view.findViewById(R.id.smart_alert_switch_button);
        // The switch is cast to TextView and its listener set without a null check, so the layout
        // must contain it.
        smartAlertView.smartAlertSwitch = (TextView) smartAlertSwitchView;
        this.smartAlertSwitchRef = smartAlertSwitchView;
        this.smartAlertSwitchRef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                View p0) {
                smartAlertView.onSmartAlertSwitchClick();
            }
        });
        smartAlertView.savedSearchWrapper = view.findViewById(R.id.saved_search_wrapper);

        Context context = view.getContext();
        smartAlertView.disabledColor = context.getColor(R.color.lighter_gray);
        smartAlertView.titleColor = context.getColor(R.color.default_text_color);
        smartAlertView.summaryColor = context.getColor(R.color.autolist_gray_light);
    }

    @Override
    public void unbind() {
        SmartAlertView smartAlertView = this.target;
        if (smartAlertView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            smartAlertView.smartAlertSwitch = null;
            smartAlertView.savedSearchWrapper = null;
            this.smartAlertSwitchRef.setOnClickListener(null);
            this.smartAlertSwitchRef = null;
            super.unbind();
        }
    }
}

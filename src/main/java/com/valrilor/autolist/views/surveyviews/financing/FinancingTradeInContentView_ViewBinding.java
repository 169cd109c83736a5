/*
 * Binds the trade-in view's yes/no control and routes taps on the not-sure text to the target's
 * onNotSureClick. The binding holds the target and the clicked view until unbind, which drops both
 * and detaches the click handler.
 */
package com.valrilor.autolist.views.surveyviews.financing;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SurveyYesNoView;

import butterknife.internal.DebouncingOnClickListener;

public final class FinancingTradeInContentView_ViewBinding implements Unbinder {
    public FinancingTradeInContentView target;
    public View view7f0a02d9;

    public FinancingTradeInContentView_ViewBinding(FinancingTradeInContentView target, View source) {
        this.target = target;
        target.yesNoView = (SurveyYesNoView) source.findViewById(R.id.yes_no_view);
        View notSureView = source.findViewById(R.id.text_view_not_sure);
        this.view7f0a02d9 = notSureView;
        // The debouncing listener filters out rapid repeat taps before calling doClick.
        notSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clickedView) {
                target.onNotSureClick();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FinancingTradeInContentView boundTarget = this.target;
        if (boundTarget != null) {
            this.target = null;
            boundTarget.yesNoView = null;
            this.view7f0a02d9.setOnClickListener(null);
            this.view7f0a02d9 = null;
            return;
        }
        // A second unbind, once target has been nulled, always ends here.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

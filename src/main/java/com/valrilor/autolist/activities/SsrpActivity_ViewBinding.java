/*
 * Finds the saved search results activity's feedback banner and bottom bar shadow by id in the
 * given view and assigns them, after the base binding. unbind nulls both fields and then the base
 * bindings. A second unbind throws IllegalStateException.
 */
package com.valrilor.autolist.activities;

import android.view.View;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FeedbackBannerView;

public class SsrpActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SsrpActivity target;

    public SsrpActivity_ViewBinding(SsrpActivity target, View view) {
        super(target, view);

        this.target = target;

        target.feedbackBanner = view.findViewById(R.id.feedback_banner);
        target.bottomBarDropShadow = view.findViewById(R.id.srp_bottom_bar_shadow);
    }

    @Override
    public void unbind() {
        final SsrpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first makes a repeated unbind fail at the null check.
        this.target = null;

        target.feedbackBanner = null;
        target.bottomBarDropShadow = null;

        super.unbind();
    }
}

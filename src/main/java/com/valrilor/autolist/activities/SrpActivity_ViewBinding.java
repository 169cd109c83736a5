/*
 * Binds the search results activity's views by id from the given root view onto the activity's
 * fields, after the base binding has run. Those views are the filter tutorial stub, the feedback
 * banner, the filter and sort tap targets, the make/model search view and the toolbar. unbind
 * nulls the same fields, then calls the base unbind.
 */
package com.valrilor.autolist.activities;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FeedbackBannerView;

public class SrpActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SrpActivity target;

    public SrpActivity_ViewBinding(SrpActivity target, View view) {
        super(target, view);

        this.target = target;

        target.filterTutorialStub = view.findViewById(R.id.srp_filter_tutorial_stub);
        target.feedbackBanner = view.findViewById(R.id.feedback_banner);
        target.filterButton = view.findViewById(R.id.filterTapTarget);
        target.sortButton = view.findViewById(R.id.sortTapTarget);
        target.makeModelSearchButton = view.findViewById(R.id.searchMakeModelView);
        target.toolbar = view.findViewById(R.id.toolbarSrp);
    }

    @Override
    public void unbind() {
        final SrpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind throw at the null check rather than run
        // again.
        this.target = null;

        target.filterTutorialStub = null;
        target.feedbackBanner = null;
        target.filterButton = null;
        target.sortButton = null;
        target.makeModelSearchButton = null;
        target.toolbar = null;

        super.unbind();
    }
}

/*
 * Binds the vehicle detail activity's feedback banner, toolbar shadow, adhesion ad and loading
 * container by id, after the base binding has run. It also resolves three colors and seven
 * drawables from the view's context and stores them on the activity. unbind clears only the four
 * view fields before the base unbind, so the colors and drawables stay assigned. Calling unbind
 * twice throws IllegalStateException.
 */
package com.valrilor.autolist.activities;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valrilor.autolist.R;
import com.valrilor.autolist.ads.AutolistAdhesionAd;
import com.valrilor.autolist.views.FeedbackBannerView;

public class VdpActivity_ViewBinding extends BaseActivity_ViewBinding {
    public VdpActivity target;

    public VdpActivity_ViewBinding(VdpActivity target, View view) {
        super(target, view);

        this.target = target;

        target.feedbackBanner = view.findViewById(R.id.feedback_banner);
        target.toolbarShadow = view.findViewById(R.id.toolbar_shadow);
        target.adhesionAd = view.findViewById(R.id.vdp_ad_adhesion);
        target.loadingViews = view.findViewById(R.id.loadingViewsContainer);

        // Colors and drawables are read from the root view's context, so they follow that
        // context's resources and theme.
        Context context = view.getContext();
        target.transparent = ContextCompat.getColor(context, R.color.transparent);
        target.white = ContextCompat.getColor(context, R.color.white);
        target.black = ContextCompat.getColor(context, R.color.black);

        target.leftArrowGrey = context.getDrawable(R.drawable.ic_left_arrow_grey);
        target.leftArrowWhite = context.getDrawable(R.drawable.ic_left_arrow_white);
        target.shareDark = context.getDrawable(R.drawable.ic_share_dark_grey_24dp);
        target.shareWhite = context.getDrawable(R.drawable.ic_share_white_24dp);

        target.heartRed = context.getDrawable(R.drawable.ic_heart_red_32dp);
        target.heartBorderDark = context.getDrawable(R.drawable.ic_heart_border_black_32dp);
        target.heartBorderWhite = context.getDrawable(R.drawable.ic_heart_border_white_32dp);
    }

    @Override
    public void unbind() {
        final VdpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the view fields so a repeated unbind throws at the null check.
        this.target = null;

        target.feedbackBanner = null;
        target.toolbarShadow = null;
        target.adhesionAd = null;
        target.loadingViews = null;

        super.unbind();
    }
}

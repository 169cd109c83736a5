/*
 * Runs a two-step feedback prompt shown as a bottom banner. The view starts invisible with the
 * initial question panel showing. A positive or negative answer swaps in the matching follow-up
 * panel, whose buttons either open the store page or a feedback email, or simply close. Hiding
 * animates the banner away, and resetVisibility returns the panels to their starting state when
 * that animation ends or is cancelled. Both intents are fetched lazily from the user engagement
 * manager and cached. The banner will not show if either one is missing.
 */
package com.valrilor.autolist.views.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.ViewUtils;

public class FeedbackBannerView extends LinearLayout {

    @BindView
    protected LinearLayout initialBanner;

    @BindView
    protected LinearLayout negativeBanner;

    @BindView
    protected LinearLayout positiveBanner;

    protected LocalStorage storage;

    protected Analytics analytics;

    protected UserEngagementManager userEngagementManager;

    private Intent playStoreIntent;

    private Intent emailFeedbackIntent;

    public FeedbackBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Starts INVISIBLE, so isShown reports false until the banner is made visible.
        setVisibility(INVISIBLE);
        setId(R.id.feedback_banner);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.least_translucent_white));
        inflate(context, R.layout.widget_feedback_banner, this);
        ButterKnife.a(this, this);
        // Injection is skipped in the layout editor, which leaves storage, analytics and the
        // engagement manager null there.
        if (!isInEditMode()) {
            AutoList.getApp().getComponent().inject(this);
        }
    }

    public void show(View footerView, boolean animate) {
        // If either intent is unavailable, the banner stays hidden and no shown event is tracked.
        if (getPlayStoreIntent() == null || getEmailFeedbackIntent() == null) {
            return;
        }

        // Only a cancelled show animation resets the panels; a completed one leaves the banner up.
        ViewUtils.showBottomBanner(this, footerView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                FeedbackBannerView.this.resetVisibility();
            }
        }, animate);

        analytics.trackEvent("feedback", "shown", null, null);
    }

    public void hide() {
        // The reset runs on both end and cancel, so the next show always starts from the initial
        // question.
        ViewUtils.hideBottomBanner(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator callingAnimator) {
                resetVisibility();
            }

            @Override
            public void onAnimationCancel(Animator callingAnimator) {
                resetVisibility();
            }
        });
    }

    @Override
    public boolean isShown() {
        return getVisibility() == VISIBLE;
    }

    @OnClick
    public void onBannerClick() {

    }

    @OnClick
    public void onCancelClick() {
        hide();

        analytics.trackEvent("feedback", "cancelled", null, null);
    }

    @OnClick
    public void onNegativeClick() {
        if (negativeBanner != null) {
            negativeBanner.setVisibility(VISIBLE);
        }
        if (initialBanner != null) {
            initialBanner.setVisibility(GONE);
        }

        // Feedback is recorded as received as soon as the user answers negatively, before they
        // choose whether to write an email.
        storage.putFeedbackReceived(true);
    }

    @OnClick
    public void onPositiveClick() {
        if (positiveBanner != null) {
            positiveBanner.setVisibility(VISIBLE);
        }
        if (initialBanner != null) {
            initialBanner.setVisibility(GONE);
        }
    }

    @OnClick
    public void onPositiveNegativeClick() {
        hide();

        analytics.trackEvent("feedback", "positive", "no_thanks", null);
    }

    @OnClick
    public void onPositivePositiveClick() {
        if (getPlayStoreIntent() != null) {
            getContext().startActivity(getPlayStoreIntent());
        }

        hide();
        // On the positive side, only agreeing to the store page marks feedback received; declining
        // does not.
        storage.putFeedbackReceived(true);

        analytics.trackEvent("feedback", "positive", "ok_sure", null);
    }

    @OnClick
    public void onNegativeNegativeClick() {
        hide();

        analytics.trackEvent("feedback", "negative", "no_thanks", null);
    }

    @OnClick
    public void onNegativePositiveClick() {
        if (getEmailFeedbackIntent() != null) {
            getContext().startActivity(getEmailFeedbackIntent());
        }

        hide();

        analytics.trackEvent("feedback", "negative", "ok_sure", null);
    }

    /**
     * Restores the starting layout: banner invisible, initial question shown, both follow-up
     * panels gone.
     */
    private void resetVisibility() {
        setVisibility(INVISIBLE);

        if (negativeBanner != null) {
            negativeBanner.setVisibility(GONE);
        }
        if (positiveBanner != null) {
            positiveBanner.setVisibility(GONE);
        }
        if (initialBanner != null) {
            initialBanner.setVisibility(VISIBLE);
        }
    }

    /**
     * Caches the first non-null intent. A null result is requested again on the next call.
     */
    private Intent getEmailFeedbackIntent() {
        if (emailFeedbackIntent == null) {
            emailFeedbackIntent = userEngagementManager.getEmailFeedbackIntent();
        }
        return emailFeedbackIntent;
    }

    private Intent getPlayStoreIntent() {
        if (playStoreIntent == null) {
            playStoreIntent = userEngagementManager.getPlayStoreIntent();
        }
        return playStoreIntent;
    }
}

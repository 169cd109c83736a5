/*
 * Runs a two-step feedback prompt at the bottom of the screen. An initial panel asks for positive
 * or negative feedback, then swaps to a positive panel offering a store review or a negative panel
 * offering email feedback. show animates the view in only when both the store and email intents
 * can be built. hide animates it out and, on end or cancel, returns to the invisible initial panel
 * so the next show starts fresh. Each choice is logged to analytics, and storage flags record
 * whether feedback was given or a review was opened.
 */
package com.valrilor.autolist.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.databinding.WidgetFeedbackBannerBinding;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.LocalStorage;
import com.valrilor.autolist.utils.UserEngagementManager;

import javax.inject.Inject;

public class FeedbackBannerView extends LinearLayout {
    /**
     * Only one of the three panels is visible at a time; resetVisibility brings back the initial
     * one.
     */
    private ConstraintLayout initialBanner;
    private ConstraintLayout positiveBanner;
    private ConstraintLayout negativeBanner;
    /**
     * Built lazily by the getters below and cached once non-null.
     */
    private Intent playStoreIntent;
    private Intent emailFeedbackIntent;

    @Inject
    protected UserEngagementManager userEngagementManager;

    @Inject
    protected AnimationUtils animationUtils;

    @Inject
    protected Analytics analytics;

    @Inject
    protected LocalStorage storage;

    public FeedbackBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    // Consumes clicks on the banner background.
    private static void onRootClick(View view) {}

    private void onCancelClick(View view) {
        this.hide();
        this.analytics.trackEvent("feedback", "cancelled", null, null);
    }

    private void onNegativeClick(View view) {
        // Choosing negative swaps straight to the negative panel without hiding the banner.
        if (this.negativeBanner != null) {
            this.negativeBanner.setVisibility(VISIBLE);
        }

        if (this.initialBanner != null) {
            this.initialBanner.setVisibility(GONE);
        }

        // Marks that the user has given feedback.
        this.storage.putFeedbackReceived(true);
    }

    private void onPositiveClick(View view) {
        if (this.positiveBanner != null) {
            this.positiveBanner.setVisibility(VISIBLE);
        }

        if (this.initialBanner != null) {
            this.initialBanner.setVisibility(GONE);
        }
    }

    private void onPositiveNegativeClick(View view) {
        this.hide();
        this.analytics.trackEvent("feedback", "positive", "no_thanks", null);
    }

    private void onPositivePositiveClick(View view) {
        // The review flag is set and the store opened only when an intent is available; the banner
        // hides and feedback is recorded either way.
        if (this.getPlayStoreIntent() != null) {
            this.storage.putWasReviewSubmitted(true);
            this.getContext().startActivity(this.getPlayStoreIntent());
        }
        this.hide();
        this.storage.putFeedbackReceived(true);
        this.analytics.trackEvent("feedback", "positive", "ok_sure", null);
    }

    public void onNegativeNegativeClick(View view) {
        this.hide();
        this.analytics.trackEvent("feedback", "negative", "no_thanks", null);
    }

    public void onNegativePositiveClick(View view) {
        // This path does not set the feedback-received flag; onNegativeClick already recorded it
        // when negative was chosen.
        if (this.getEmailFeedbackIntent() != null) {
            this.getContext().startActivity(this.getEmailFeedbackIntent());
        }
        this.hide();
        this.analytics.trackEvent("feedback", "negative", "ok_sure", null);
    }

    private void resetVisibility() {
        // Leaves the view laid out but invisible, matching the state set in init, so show can
        // animate it back in.
        this.setVisibility(INVISIBLE);

        if (this.negativeBanner != null) {
            this.negativeBanner.setVisibility(GONE);
        }

        if (this.positiveBanner != null) {
            this.positiveBanner.setVisibility(GONE);
        }

        if (this.initialBanner != null) {
            this.initialBanner.setVisibility(VISIBLE);
        }
    }

    private Intent getPlayStoreIntent() {
        // A null result is not cached, so the manager is asked again on the next call.
        if (playStoreIntent == null) {
            playStoreIntent = userEngagementManager.getPlayStoreIntent();
        }
        return playStoreIntent;
    }

    private Intent getEmailFeedbackIntent() {
        if (emailFeedbackIntent == null) {
            emailFeedbackIntent = userEngagementManager.getEmailFeedbackIntent(this.getContext());
        }
        return emailFeedbackIntent;
    }

    private void init(Context context) {
        // Starts invisible until show animates it in.
        this.setVisibility(INVISIBLE);
        this.setOrientation(VERTICAL);

        WidgetFeedbackBannerBinding binding = WidgetFeedbackBannerBinding.inflate(LayoutInflater.from(context), this);
        initialBanner = binding.feedbackBannerInitial;
        positiveBanner = binding.feedbackBannerPositive;
        negativeBanner = binding.feedbackBannerNegative;
        setClickListeners(binding);

        // Skips injection in the layout editor preview, which leaves the injected fields null
        // there.
        if (!this.isInEditMode()) {
            AutoList.getApp().getComponent().inject(this);
        }
    }

    private void setClickListeners(WidgetFeedbackBannerBinding binding) {
        this.setOnClickListener(FeedbackBannerView::onRootClick);

        binding.feedbackBannerCancel.setOnClickListener(this::onCancelClick);

        binding.feedbackNegativeButton.setOnClickListener(this::onNegativeClick);
        binding.feedbackPositiveButton.setOnClickListener(this::onPositiveClick);

        binding.feedbackPositiveNegativeButton.setOnClickListener(this::onPositiveNegativeClick);
        binding.feedbackPositivePositiveButton.setOnClickListener(this::onPositivePositiveClick);

        binding.feedbackNegativeNegativeButton.setOnClickListener(this::onNegativeNegativeClick);
        binding.feedbackNegativePositiveButton.setOnClickListener(this::onNegativePositiveClick);
    }

    public void hide() {
        // Both end and cancel reset the panels, so an interrupted hide still leaves the banner
        // invisible on its initial panel.
        this.animationUtils.hideBottomBanner(this, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                resetVisibility();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                resetVisibility();
            }
        });
    }

    @Override
    public boolean isShown() {
        // Checks only this view's own visibility, unlike the framework version, which also
        // requires every ancestor to be visible.
        return this.getVisibility() == VISIBLE;
    }

    public void show(View referenceView, boolean animationsEnabled) {
        // Both intents must resolve, since the positive and negative paths each need one;
        // otherwise nothing is shown or logged.
        if (this.getPlayStoreIntent() != null && this.getEmailFeedbackIntent() != null) {
            // Only cancel resets here; a show that completes leaves the banner visible.
            this.animationUtils.showBottomBanner(this, referenceView, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    resetVisibility();
                }
            }, animationsEnabled);

            // Logged as soon as the show animation is started, whether or not animations are
            // enabled.
            this.analytics.trackEvent("feedback", "shown", null, null);
        }
    }
}

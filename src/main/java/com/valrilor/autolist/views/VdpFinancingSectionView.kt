/*
 * Shows a financing section whose content switches among a promo, a financing-terms card, an
 * unlock prompt and a recoverable error, driven by setState with a VdpFinancingViewState and the
 * Vehicle. The layout is inflated and the click handlers are wired once, in init. The unlock and
 * try-again buttons fade in the loading view before asking the listener to prequalify.
 * presentViewInVdpFinancingCard fades out every other child of the financing card and fades in the
 * chosen one, and the PreQualified state also plays the badge entrance animation.
 */
package com.valrilor.autolist.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vdp.VdpFinancingViewState
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.views.surveyviews.financing.FinancingTermsContentView
import com.valrilor.autolist.views.surveyviews.financing.softpull.FinancingErrorView
import com.valrilor.autolist.views.surveyviews.financing.softpull.FinancingSubmissionLoadingView
import com.valrilor.autolist.views.surveyviews.financing.softpull.FinancingUnlockTermsView
import javax.inject.Inject

class VdpFinancingSectionView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    interface FinancingInteractionListener {
        fun onPrequalGetStartedClick()
        fun prequalifyForVin()
    }

    /**
     * Receives the CTA clicks; while it is null, a click still fades in the loading view but no
     * one is notified.
     */
    var vdpInteractionListener: FinancingInteractionListener? = null

    @Inject
    lateinit var animationUtils: AnimationUtils

    init {
        (AutoList.getApp().component as DaggerAutoListComponent).inject(this)
        inflate(context, R.layout.vdp_financing_layout, this)
        findViewById<TextView>(R.id.financingPrequalifyCta).setOnClickListener {
            vdpInteractionListener?.onPrequalGetStartedClick()
        }
        findViewById<TextView>(R.id.unlockFinancingCta).setOnClickListener {
            // Nothing in this view hides the loading view directly; it stays up until later state
            // changes replace what is shown.
            animationUtils.fadeViewIn(findViewById<FinancingSubmissionLoadingView>(R.id.unlockFinancingLoadingView))
            vdpInteractionListener?.prequalifyForVin()
        }
        findViewById<FinancingErrorView>(R.id.recoverableErrorView).setDisplayMode(false)
        findViewById<TextView>(R.id.tryAgainButton).setOnClickListener {
            // INVISIBLE rather than GONE keeps the error view's layout space, so the card does not
            // collapse while the loading view fades in.
            findViewById<FinancingErrorView>(R.id.recoverableErrorView).visibility = View.INVISIBLE
            animationUtils.fadeViewIn(findViewById<FinancingSubmissionLoadingView>(R.id.unlockFinancingLoadingView))
            vdpInteractionListener?.prequalifyForVin()
        }
    }

    /**
     * The badge is set to alpha 0 and made visible first, so the fade has something to reveal. It
     * then fades in and slides up 48 px over 300 ms, after a 300 ms delay, so it settles about 600
     * ms after the call.
     */
    fun animateFinancingTermsBadge() {
        findViewById<CardView>(R.id.financingTermsBadge).apply {
            alpha = 0f
            visibility = View.VISIBLE
        }
        ObjectAnimator.ofFloat(findViewById<CardView>(R.id.financingTermsBadge), View.ALPHA.name, 0f, 1f).setDuration(300).let { alphaAnimator ->
            ObjectAnimator.ofFloat(findViewById<CardView>(R.id.financingTermsBadge), View.TRANSLATION_Y.name, 48f, 0f).setDuration(300L).let { translationAnimator ->
                AnimatorSet().apply {
                    play(alphaAnimator).with(translationAnimator).after(300L)
                }.start()
            }
        }
    }

    /**
     * Makes parent visible, then fades out each child of the vdpFinancingCard found under parent,
     * except child, and fades child in. For example, with three card children and child among
     * them, two fade out and one fades in.
     */
    fun presentViewInVdpFinancingCard(parent: ConstraintLayout, child: View) {
        parent.visibility = View.VISIBLE
        for (i in 0 until parent.findViewById<CardView>(R.id.vdpFinancingCard).childCount) {
            parent.findViewById<CardView>(R.id.vdpFinancingCard).getChildAt(i).apply {
                if (child != this)
                    animationUtils.fadeViewOut(this)
            }
        }
        animationUtils.fadeViewIn(child)
    }

    fun setState(state: VdpFinancingViewState, vehicle: Vehicle) {
        // Any non-Hidden state first undoes a GONE left by an earlier Hidden state.
        if (state != VdpFinancingViewState.Hidden) visibility = View.VISIBLE
        when (state) {
            VdpFinancingViewState.Hidden -> visibility = View.GONE
            is VdpFinancingViewState.Promo -> {
                findViewById<Group>(R.id.promoGroup).visibility = View.VISIBLE
                // Promo shows only the promo group and hides the whole card container.
                findViewById<ConstraintLayout>(R.id.vdpFinancingCardsContainer).visibility = View.GONE
            }
            is VdpFinancingViewState.PreQualified -> {
                findViewById<Group>(R.id.promoGroup).visibility = View.GONE
                // The terms are filled in before the card is presented, and the terms view's
                // continue button is hidden in this section.
                findViewById<FinancingTermsContentView>(R.id.financingTermsView).setTerms(vehicle, state.voucher.financingTerms)
                findViewById<FinancingTermsContentView>(R.id.financingTermsView).findViewById<TextView>(R.id.continueButton).visibility = View.GONE
                // The unlock view is made invisible immediately instead of waiting for its
                // fade-out.
                findViewById<FinancingUnlockTermsView>(R.id.unlockFinancingView).visibility = View.INVISIBLE
                presentViewInVdpFinancingCard(
                    findViewById<ConstraintLayout>(R.id.vdpFinancingCardsContainer),
                    findViewById<FinancingTermsContentView>(R.id.financingTermsView),
                )
                animateFinancingTermsBadge()
            }
            is VdpFinancingViewState.Unlock -> {
                findViewById<Group>(R.id.promoGroup).visibility = View.GONE
                presentViewInVdpFinancingCard(
                    findViewById<ConstraintLayout>(R.id.vdpFinancingCardsContainer),
                    findViewById<FinancingUnlockTermsView>(R.id.unlockFinancingView),
                )
                // The badge belongs only to PreQualified, so this state and RecoverableFailure
                // both hide it.
                findViewById<CardView>(R.id.financingTermsBadge).visibility = View.INVISIBLE
            }
            is VdpFinancingViewState.RecoverableFailure -> {
                findViewById<Group>(R.id.promoGroup).visibility = View.GONE
                findViewById<CardView>(R.id.financingTermsBadge).visibility = View.INVISIBLE
                presentViewInVdpFinancingCard(
                    findViewById<ConstraintLayout>(R.id.vdpFinancingCardsContainer),
                    findViewById<FinancingErrorView>(R.id.recoverableErrorView),
                )
            }
        }
    }
}

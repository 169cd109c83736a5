/*
 * A bottom banner that asks whether the user enjoys the app, then offers a follow-up. The first
 * tap on either answer rewrites the header and both button texts and replaces their click
 * handlers, so the same two buttons serve both steps. The follow-up positive button runs the
 * callback chosen for that path, then hides the banner. Every tap is tracked as an engagement
 * event tagged with the source page. The source page and the listener come from
 * setSourcePageAndListener; until then events use a fallback name and callbacks are skipped.
 */
package com.valrilor.autolist.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FeedbackBannerViewV2Binding
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.LocalStorage
import javax.inject.Inject

class FeedbackBannerViewV2
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  ConstraintLayout(context, attrs, defStyle) {
  private val binding: FeedbackBannerViewV2Binding =
    FeedbackBannerViewV2Binding.inflate(LayoutInflater.from(context), this)

  @Inject lateinit var analytics: Analytics

  @Inject lateinit var storage: LocalStorage

  @Inject lateinit var animationUtils: AnimationUtils

  private var feedbackListener: FeedbackBannerViewListener? = null

  private var sourcePage: String? = null

  init {
    if (!isInEditMode) AutoList.getApp().component.inject(this)

    setClickListeners()
  }

  private fun sendEngagementEvent(actionDetailText: String) {
    analytics.trackEvent(
      EngagementEvent(
        sourcePage = sourcePage ?: "unknown_source",
        feature = "app_review_prompt",
        engagementType = actionDetailText,
      ),
    )
  }

  private fun setClickListeners() {
    binding.apply {
      closeButton.setOnClickListener {
        sendEngagementEvent("close_tap")
        hide()
      }
      feedbackNegativeButton.setOnClickListener {
        sendEngagementEvent("not_enjoying_tap")
        val bannerText = context.getString(R.string.review_banner_negative_text)
        // Unlike the positive answer, this follow-up does not mark a review as submitted.
        showFollowUpPrompt(this, bannerText) {
          feedbackListener?.onLeaveFeedbackClick()
        }
      }
      feedbackPositiveButton.setOnClickListener {
        sendEngagementEvent("enjoying_tap")
        val bannerText = context.getString(R.string.leave_a_review)
        showFollowUpPrompt(this, bannerText) {
          // Stored before the listener call, and only when the user accepts the follow-up, not on
          // the first tap.
          storage.putWasReviewSubmitted(true)
          feedbackListener?.onLeaveReviewClick()
        }
      }
    }
  }

  private fun showFollowUpPrompt(
    binding: FeedbackBannerViewV2Binding,
    headerText: String,
    onPositiveClick: () -> Unit,
  ) {
    // Recorded as soon as either first answer is given, even if the user then declines the
    // follow-up.
    storage.putFeedbackReceived(true)
    binding.feedbackBannerHeader.setText(headerText)
    binding.feedbackNegativeButton.apply {
      setText(context.getString(R.string.review_banner_next_negative_text))
      // Replaces the first-step handler; nothing on this instance later restores the original
      // texts or handlers.
      setOnClickListener {
        sendEngagementEvent("no_feedback_tap")
        this@FeedbackBannerViewV2.hide()
      }
    }
    binding.feedbackPositiveButton.apply {
      setText(context.getString(R.string.review_banner_next_positive_text))
      setOnClickListener {
        sendEngagementEvent("give_feedback_tap")
        onPositiveClick()
        this@FeedbackBannerViewV2.hide()
      }
    }
  }

  fun hide() {
    animationUtils.hideBottomBanner(
      this,
      object : AnimatorListenerAdapter() {
        // Both cancel and end leave the banner INVISIBLE, keeping its layout space, so an
        // interrupted hide still hides it.
        override fun onAnimationCancel(animation: Animator) {
          visibility = View.INVISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
          visibility = View.INVISIBLE
        }
      },
    )
  }

  fun setSourcePageAndListener(
    source: String,
    listener: FeedbackBannerViewListener,
  ) {
    sourcePage = source
    feedbackListener = listener
  }

  fun show() {
    animationUtils.showBottomBanner(this, this, null, false)
    // Tracked apart from the engagement events and without the source page.
    analytics.trackEvent("feedback", "shown", null, null)
  }

  companion object
}

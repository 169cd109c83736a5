/*
 * Callbacks fired by the feedback banner's follow-up positive button.
 */
package com.valrilor.autolist.views

interface FeedbackBannerViewListener {
    fun onLeaveReviewClick()
    fun onLeaveFeedbackClick()
}

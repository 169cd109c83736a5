/*
 * Decides when to show a feedback banner and builds intents for the app store, text sharing and a
 * web help page. Both prompt paths first require mayRequestFeedback to pass, then check their own
 * threshold (favorites or submitted VINs), and then call showBannerV2AndResetSessions. That method
 * sets the stored session count to 0 even when a submitted review keeps the banner hidden, so any
 * later prompt needs at least 8 new sessions.
 */
package com.valrilor.autolist.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.views.FeedbackBannerViewV2

class UserEngagementManager(
    @JvmField var favorites: FavoritesManager,
    @JvmField var storage: LocalStorage
) {

    private fun mayRequestFeedback(feedbackBanner: FeedbackBannerViewV2?): Boolean =
        feedbackBanner != null && !feedbackBanner.isShown
                && !storage.wasFeedbackReceived()
                && storage.sessions >= 8

    private fun promptFeedbackOnFavoriteIfNecessary(feedbackBanner: FeedbackBannerViewV2?) {
        if (mayRequestFeedback(feedbackBanner) && favorites.favoritesCount >= 5) {
            // The non-null assertion holds because mayRequestFeedback returns true only for a
            // non-null banner.
            showBannerV2AndResetSessions(feedbackBanner!!)
        }
    }

    private fun showBannerV2AndResetSessions(feedbackBanner: FeedbackBannerViewV2) {
        if (!storage.wasReviewSubmitted) {
            feedbackBanner.show()
        }
        // The reset runs whether or not the banner was shown.
        storage.putSessions(0)
    }

    fun getPlayStoreIntent(): Intent? {
        val appPackageName = AutoList.getAppContext().getPackageName()
        var intent = Intent(Intent.ACTION_VIEW)
        // The check is an exact, case-sensitive match on the manufacturer string.
        if (Build.MANUFACTURER.equals("Amazon")) {
            intent.setData(Uri.parse("amzn://apps/android?p=$appPackageName"))
        } else {
            intent.setData(Uri.parse("market://details?id=$appPackageName"))
        }

        // If no installed app handles the store URI, the intent falls back to a web URL.
        if (intent.resolveActivity(AutoList.getAppContext().getPackageManager()) == null) {
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName"))
        }

        // Returns null when not even the web URL resolves to an activity.
        if (intent.resolveActivity(AutoList.getAppContext().getPackageManager()) != null) {
            return intent
        }
        return null
    }

    fun getTextShareIntent(subject: String, body: String): Intent {
        val intent = Intent()
        intent.setAction(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)

        val intentChooser = Intent.createChooser(
            intent,
            AutoList.getAppContext().getString(R.string.open_with)
        )
        return intentChooser
    }

    fun getWebFeedbackIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(("https://www.valrilor.com/help")))

    fun promptFeedbackOnLeadSubmissionIfNecessary(feedbackBanner: FeedbackBannerViewV2) {
        if (mayRequestFeedback(feedbackBanner) && storage.submittedVins.size >= 2) {
            showBannerV2AndResetSessions(feedbackBanner)
        }
    }

    fun promptLoginOrFeedbackOnFavorite(uxContext: String, fragment: BaseFragment?, feedbackBanner: FeedbackBannerViewV2?) {
        // Feedback is considered only when promptLoginIfNecessary returns false; a null fragment
        // or banner skips both.
        if (fragment != null && feedbackBanner != null && !fragment.promptLoginIfNecessary(uxContext)) {
            promptFeedbackOnFavoriteIfNecessary(feedbackBanner)
        }
    }
}

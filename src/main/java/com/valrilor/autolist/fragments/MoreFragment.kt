/*
 * Shows the menu of settings sections plus feedback and app-sharing links. Each section link logs
 * an analytics event under the "more" category and then hands a Section value to the hosting
 * activity, which must implement OnSectionClickListener for anything to open. Feedback opens a
 * modal dialog and sharing launches a text share intent built by the injected
 * userEngagementManager. Injection runs in onCreate, before the view and its listeners exist.
 */
package com.valrilor.autolist.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentMoreBinding
import com.valrilor.autolist.settings.FeedbackModalFragment
import com.valrilor.autolist.utils.UserEngagementManager
import javax.inject.Inject

class MoreFragment : BaseFragment() {
    @Inject
    lateinit var userEngagementManager: UserEngagementManager

    /**
     * Implemented by the hosting activity; if it does not implement this, section clicks are only
     * tracked.
     */
    interface OnSectionClickListener {
        /**
         * Nullable in the signature, but this fragment always passes a value.
         */
        fun onSectionClick(section: Section?)
    }

    enum class Section {
        ACCOUNT_SETTINGS,
        MONTHLY_PAYMENT,
        NETWORK_SETTINGS,
        NOTIFICATION_SETTINGS,
        GENERAL_INFO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        FragmentMoreBinding.inflate(inflater).run {
            // Listeners are wired before root is returned, so every row is live as soon as the
            // view is shown.
            setOnClickListeners(this)
            setupDebugItems(this)
            return root
        }
    }

    private fun setOnClickListeners(binding: FragmentMoreBinding) {
        binding.moreLinkAccountSettings.setOnClickListener {
            trackClickAndLaunchSection(
                "account_settings_click",
                Section.ACCOUNT_SETTINGS
            )
        }
        binding.moreLinkMonthlyPayment.setOnClickListener {
            trackClickAndLaunchSection(
                "monthly_payment_click",
                Section.MONTHLY_PAYMENT
            )
        }
        binding.moreLinkNetworkSettings.setOnClickListener {
            trackClickAndLaunchSection(
                "network_settings_click",
                Section.NETWORK_SETTINGS
            )
        }
        binding.moreLinkNotificationSettings.setOnClickListener {
            trackClickAndLaunchSection(
                "notification_settings_click",
                Section.NOTIFICATION_SETTINGS
            )
        }
        binding.moreLinkGeneralInfo.setOnClickListener {
            trackClickAndLaunchSection(
                "general_info_click",
                Section.GENERAL_INFO
            )
        }
        binding.moreLinkFeedback.setOnClickListener {
            // Tracked even when detached; only the dialog is guarded by isAdded.
            analytics.trackEvent("more", "feedback_click", null, null)
            if (isAdded) {
                FeedbackModalFragment().show(parentFragmentManager, "dialog")
            }
        }
        binding.appShareLinkButton.setOnClickListener {
            onShareAppLinkClick()
        }
    }

    private fun onShareAppLinkClick() {
        // Unlike section clicks, nothing is tracked when detached, since this returns before the
        // event.
        if (!isAdded) return
        // The second field is left empty and no extra properties are sent.
        analytics.trackEvent(EngagementEvent("more", "", "app_share", emptyMap()))
        val subject = getString(R.string.like_autolist_share_text_subject)
        val body = getString(R.string.like_autolist_share_text_body)
        activity?.startActivity(userEngagementManager.getTextShareIntent(subject, body))
    }

    private fun setupDebugItems(binding: FragmentMoreBinding) {
        // The debug link stays hidden in every case here.
        binding.moreLinkGodmode.visibility = View.GONE
    }

    private fun trackClickAndLaunchSection(
            key: String,
            section: Section,
    ) {
        // Tracking precedes the isAdded check in launchSection; for example tapping the network
        // row logs "more"/"network_settings_click" and then passes NETWORK_SETTINGS, even if the
        // section cannot open.
        analytics.trackEvent("more", key, null, null)
        launchSection(section)
    }

    private fun launchSection(section: Section) {
        // Both attachment and the activity's type are checked, so a detached fragment or a host
        // that does not implement the listener silently drops the click.
        if (isAdded && activity is OnSectionClickListener) {
            (activity as OnSectionClickListener).onSectionClick(section)
        }
    }

    companion object
}

/*
 * Shows a bottom sheet that asks the user to allow notifications, counts how often it is shown and
 * reports views and taps to analytics. Fields are injected in onCreate. onViewCreated then reads
 * the source page that newInstance stored in the arguments, wires the two buttons and logs a page
 * view. Both buttons dismiss the sheet. On Android 13 and later the allow button also posts an
 * empty fragment result under a fixed key, and whoever listens for it makes the real permission
 * request. The new-onboarding flag swaps the image and texts and changes the shape of every
 * analytics payload.
 */
package com.valrilor.autolist.notifications

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.NotificationsPermissionPromptBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage

import javax.inject.Inject

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.setFragmentResult

class NotificationsPermissionsPromptFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var storage: LocalStorage
    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager
    private lateinit var sourcePage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so storage is ready for the count below and
        // analytics for every later callback.
        AutoList.getApp().component.inject(this)
        super.onCreate(savedInstanceState)
        // Only a fresh creation counts as a showing. A recreation after rotation or process
        // restore passes a saved state bundle and is not counted again.
        if (savedInstanceState == null) {
            storage.incrementNotificationPermissionPromptCount()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return NotificationsPermissionPromptBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty string. This keeps the lateinit field set
        // before the view event, the click handlers or onCancel read it.
        sourcePage = arguments?.getString(PAGE_SOURCE_KEY) ?: ""

        NotificationsPermissionPromptBinding.bind(view).apply {
            setClickListeners(this)
        }

        // With the flag off, the drawable and texts from the layout stay as they are.
        if (featureFlagsManager.enableNewOnboarding) {
            setUpNewNotificationsUI(view)
        }

        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable())
        // With the flag on, this is an onboarding payload with action "display" and label
        // "modal_view". With it off, only the modal name is sent.
        val extraPayload = if (featureFlagsManager.enableNewOnboarding) {
            mapOf(
                "category" to "onboarding",
                "action" to "display",
                "label" to "modal_view",
                "value" to mapOf<String, String>(),
                "owner" to "autolist-mobile"
            )
        } else mapOf(
            "modal_name" to "notification_permission_dialog"
        )
        analytics.trackEvent(
            PageViewEvent(
                sourcePage = sourcePage,
                viewType = "modal_view",
                eventContext = extraPayload,
                feature = "notification_permission_dialog"
            )
        )
    }

    /**
     * Each listener forwards to a companion function and passes this fragment explicitly.
     */
    private fun setClickListeners(binding: NotificationsPermissionPromptBinding) {
        binding.apply {
            closeButton.setOnClickListener { onCloseClick(this@NotificationsPermissionsPromptFragment, it) }
            submitNotificationsPermissionButton.setOnClickListener { onAllowClick(this@NotificationsPermissionsPromptFragment, it) }
        }
    }

    /**
     * onCancel runs when the dialog is cancelled, for example by back press or a tap outside. It
     * does not run on the dismiss() calls in the button handlers, which log their own close or
     * allow events, so a close is not reported twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (featureFlagsManager.enableNewOnboarding)
            logV2EngagementEvent("close_tap", "close")
        else
            sendCloseTapEvent()
    }

    private fun sendCloseTapEvent() {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = "notification_permission_dialog",
                engagementType = "close_tap"
            )
        )
    }

    private fun setUpNewNotificationsUI(view: View) {
        NotificationsPermissionPromptBinding.bind(view).apply {
            notificationPromptImage.setImageDrawable(view.context.getDrawable(R.drawable.ic_notifications))
            notificationsPromptTitle.text = view.context.getText(R.string.notifications_permissions_prompt_title)
            notificationPromptSubtitle.text = view.context.getText(R.string.notifications_prompt_subtitle)
        }
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onViewCreated.
         */
        private const val PAGE_SOURCE_KEY = "source_page"

        fun newInstance(sourcePage: String): NotificationsPermissionsPromptFragment {
            return NotificationsPermissionsPromptFragment().apply {
                arguments = Bundle().apply { putString(PAGE_SOURCE_KEY, sourcePage) }
            }
        }

        /**
         * The result bundle is empty, so the request key alone is the signal. Below API 33 nothing
         * is posted, because notification permission is not a runtime permission there.
         */
        private fun onAllowClick(fragment: NotificationsPermissionsPromptFragment, view: View) {
            fragment.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.setFragmentResult("notificationPermissionRequestKey", Bundle())
            }
            if (fragment.featureFlagsManager.enableNewOnboarding)
                fragment.logV2EngagementEvent("allow_tap", "tap")
            else
                fragment.analytics.trackEvent(
                EngagementEvent(
                sourcePage = fragment.sourcePage,
                feature = "notification_permission_dialog",
                engagementType = "allow_tap"
            )
            )
        }

        private fun onCloseClick(fragment: NotificationsPermissionsPromptFragment, view: View) {
            fragment.dismiss()
            if (fragment.featureFlagsManager.enableNewOnboarding)
                fragment.logV2EngagementEvent("close_tap", "close")
            else
                fragment.sendCloseTapEvent()
        }
    }

    /**
     * For allow this gives action "tap" with label "allow_tap". For close it gives action "close"
     * with label "close_tap". The engagement type is also sent as the event's own engagementType.
     */
    private fun logV2EngagementEvent(engagementType: String, action: String) {
        val extraPayloadMap = mapOf(
            "category" to "onboarding",
            "action" to action,
            "label" to engagementType,
            "value" to mapOf<String, String>(),
            "owner" to "autolist-mobile"
        )
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = sourcePage,
                feature = "notification_permission_dialog",
                engagementType = engagementType,
                eventContext = extraPayloadMap
            )
        )
    }
}

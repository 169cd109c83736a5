/*
 * Runs the feedback bottom sheet. Fields are filled by the component in onCreate, and the view is
 * bound in onViewCreated. sendFeedback posts the message through FeedbackUseCase in the view's
 * lifecycle scope. The send button stays disabled while a request is in flight. An ApiException
 * re-enables it and keeps the form, and success swaps in the thank-you group. Both the chat tap
 * and the send tap are logged under the more page and the feedback_modal feature.
 */
package com.valrilor.autolist.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.FeedbackRequest
import com.valrilor.autolist.api.FeedbackUseCase
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentFeedbackModalBinding
import com.valrilor.autolist.utils.ConfettiUtil
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.UserEngagementManager
import com.valrilor.autolist.utils.UserManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The app feedback sheet opened from the More screen: the user writes a message (with the email
 * to answer to, filled from the account) and sends it; a sent message swaps the form for a thank
 * you with confetti. The chat button opens the web feedback page instead.
 */
class FeedbackModalFragment : BottomSheetDialogFragment() {
    /**
     * All six are lateinit, so reading one before it is assigned throws; onCreate calls the
     * component's inject for this fragment before any view code runs.
     */
    lateinit var analytics: Analytics
    lateinit var confettiUtil: ConfettiUtil
    lateinit var featureFlagsManager: FeatureFlagsManager
    lateinit var feedbackUseCase: FeedbackUseCase
    lateinit var userEngagementManager: UserEngagementManager
    lateinit var userManager: UserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFeedbackModalBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFeedbackModalBinding.bind(view)
        // Prefills the account's email; the user may edit or clear it.
        binding.feedbackEmail.setText(userManager.user.email)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.openChatButton.setOnClickListener {
            analytics.trackEvent(EngagementEvent(SOURCE_PAGE, FEATURE, "open_chat_tap"))
            startActivity(userEngagementManager.getWebFeedbackIntent())
        }
        binding.sendFeedbackCtaButton.setOnClickListener { sendFeedback(binding) }
    }

    private fun sendFeedback(binding: FragmentFeedbackModalBinding) {
        // Whitespace is trimmed, so a message of only spaces counts as empty and nothing is sent
        // or logged.
        val message = binding.feedbackMessage.text?.toString().orEmpty().trim()
        if (message.isEmpty()) return
        // An empty email field is sent as null rather than as an empty string.
        val email = binding.feedbackEmail.getText().ifEmpty { null }
        // Disabling first stops repeated taps from sending the message again while the request
        // runs.
        binding.sendFeedbackCtaButton.isEnabled = false
        analytics.trackEvent(EngagementEvent(SOURCE_PAGE, FEATURE, "send_feedback_tap"))
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                feedbackUseCase.execute(SOURCE_PAGE, FEATURE, FeedbackRequest(email, message))
            } catch (e: ApiException) {
                binding.sendFeedbackCtaButton.isEnabled = true
                return@launch
            }
            // Reached only when execute returned without throwing.
            binding.feedbackFormGroup.visibility = View.GONE
            binding.feedbackSuccessGroup.visibility = View.VISIBLE
            confettiUtil.celebrateWithConfetti(binding.feedbackWrapper)
        }
    }

    private companion object {
        const val SOURCE_PAGE = "more"
        const val FEATURE = "feedback_modal"
    }
}

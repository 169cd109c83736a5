/*
 * Shows a password reset form that checks an email address, asks the view model to send a reset
 * email, and switches the screen to an "email sent" state on success. Control runs from the submit
 * button to viewModel.resetPassword, then back through passwordResetStateLiveData into
 * onResetStateChanged, which sets the loading, error and success views. The binding is shared
 * state, set in onViewCreated and cleared in onDestroyView, so state callbacks must treat it as
 * nullable. Leaving the screen is reported to the host through setFragmentResult under
 * PASSWORD_RESET_FRAGMENT_KEY with ACTION_RETURN, and each tap and page display is also sent to
 * analytics.
 */
package com.valrilor.autolist.auth

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.auth.PasswordResetViewModel.PasswordResetState
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentPasswordResetBinding
import com.valrilor.autolist.utils.CustomTypeFaceSpan
import com.valrilor.autolist.utils.noWhitespaceFilter
import com.valrilor.autolist.utils.validations.EmailFormInputValidator
import com.valrilor.autolist.utils.validations.FormInputValidator.ValidationState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The constructor context is used only to run the resend delay; the button restore is then moved
 * to Dispatchers.Main.
 */
class PasswordResetFragment(
    private val coroutineContext: CoroutineContext = Dispatchers.Default
) : Fragment() {

    @Inject lateinit var viewModelFactory: PasswordResetViewModel.Factory

    /**
     * The delegate is lazy, so the factory is read on first access in onViewCreated, after
     * onCreate has injected it.
     */
    private val viewModel by viewModels<PasswordResetViewModel> { viewModelFactory }

    /**
     * Null before onViewCreated and after onDestroyView; callbacks that may outlive the view check
     * it first.
     */
    private var binding: FragmentPasswordResetBinding? = null

    @Inject lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel or analytics are touched, since both depend on lateinit fields
        // that would otherwise throw.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not created here; onViewCreated binds it from this inflated view.
        val rootView = inflater.inflate(R.layout.fragment_password_reset, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a later state update cannot touch a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sent each time the view is created, so a recreated view reports the page again.
        sendPageViewEvent(AUTH_RESET_PASSWORD)
        val binding = FragmentPasswordResetBinding.bind(view)
        bindControls(binding)
        // Stored only after the controls are wired; bindControls works on the local binding it is
        // given.
        this.binding = binding

        // Tied to the view lifecycle, so the observer is removed with the view and receives the
        // latest state again when a new view observes.
        viewModel.passwordResetStateLiveData
            .observe(viewLifecycleOwner, ::onResetStateChanged)
    }

    private fun bindControls(binding: FragmentPasswordResetBinding) {
        binding.closeButton.setOnClickListener {
            onCloseClick(AUTH_RESET_PASSWORD)
        }

        binding.emailField.setTextFormInputValidator(
            EmailFormInputValidator(AUTH_RESET_PASSWORD, RESET_PASSWORD),
            true
        )
        binding.emailField.addInputFilter(noWhitespaceFilter)
        // Any state other than Valid disables submit, so an empty or badly formed email cannot be
        // sent.
        binding.emailField.validationState.observe(viewLifecycleOwner) { state: ValidationState ->
            binding.submitButton.isEnabled = state is ValidationState.Valid
        }

        binding.submitButton.setOnClickListener {
            sendEngagementEvent(AUTH_RESET_PASSWORD, RESET_PASSWORD_TAP)
            // The text has no spaces to trim because the filter added above blocks whitespace as
            // it is typed.
            viewModel.resetPassword(binding.emailField.text)
        }
    }

    private fun buildEmailSentText() = SpannableStringBuilder().inSpans(
        CustomTypeFaceSpan(requireContext(), R.font.titillium_semi_bold)
    ) {
        inSpans(ForegroundColorSpan(requireContext().getColor(R.color.white))) {
            append(getString(R.string.password_reset_resend_success_label))
        }
    }

    /**
     * Builds prefix, a blank line, the email in semi-bold at 1.125 times size and in blue, another
     * blank line, then the suffix.
     */
    private fun getSuccessDescription(email: String) = SpannableStringBuilder()
        .append(getString(R.string.password_reset_success_description_prefix))
        .append("\n\n")
        .inSpans(CustomTypeFaceSpan(requireContext(), R.font.titillium_semi_bold)) {
            inSpans(RelativeSizeSpan(1.125f)) {
                inSpans(ForegroundColorSpan(requireContext().getColor(R.color.ALBLUE2))) {
                    append(email)
                }
            }
        }
        .append("\n\n")
        .append(getString(R.string.password_reset_success_description_suffix))

    private fun onCloseClick(sourcePage: String) {
        sendEngagementEvent(sourcePage, CLOSE_TAP)
        val result = Bundle().apply { putString(KEY_PASSWORD_RESET_RESULT_ACTION, ACTION_RETURN) }
        // The sign-in button in the success view sends the same bundle, so the host sees both
        // exits as one action.
        setFragmentResult(PASSWORD_RESET_FRAGMENT_KEY, result)
    }

    private fun onResendEmailClick(binding: FragmentPasswordResetBinding) {
        // Triggers a second reset request; while it loads, onResetStateChanged leaves the submit
        // button alone because this button is visible.
        viewModel.resetPassword(binding.emailField.text)
        val resendEmailButton = binding.resendEmailButton
        resendEmailButton.isEnabled = false
        resendEmailButton.text = buildEmailSentText()
        resendEmailButton.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.black)

        // Restore the resend button on the main thread once the delay has passed
        viewLifecycleOwner.lifecycleScope.launch(coroutineContext) {
            // 2000 ms; the scope belongs to the view lifecycle, so the restore is cancelled if the
            // view is destroyed first.
            delay(RESEND_SUCCESS_DURATION)
            launch(Dispatchers.Main) {
                resetResendEmailButton(resendEmailButton)
            }
        }
        sendEngagementEvent(AUTH_EMAIL_SENT, RESEND_TAP)
    }

    private fun resetResendEmailButton(resendEmailButton: TextView) {
        resendEmailButton.isEnabled = true
        resendEmailButton.text = getString(R.string.password_reset_resend_label)
        // Fades the tint from black back to white over 200 ms, building a ColorStateList from each
        // animated ARGB value.
        ValueAnimator.ofArgb(
            requireContext().getColor(R.color.black),
            requireContext().getColor(R.color.white)
        ).apply {
            duration = 200
            addUpdateListener { animator ->
                resendEmailButton.backgroundTintList = ColorStateList.valueOf(animator.animatedValue as Int)
            }
        }.start()
    }

    private fun onResetStateChanged(state: PasswordResetState) {
        // A state delivered with no view present is ignored.
        val binding = this.binding ?: return
        when (state) {
            is PasswordResetState.Loading -> {
                // The resend button is visible only after success, so a resend does not put the
                // sign-in button into loading.
                if (binding.resendEmailButton.visibility != View.VISIBLE) {
                    binding.submitButton.setLoading(true)
                    binding.submitButton.isEnabled = false
                }
                // Any new request hides an earlier error.
                binding.errorMessage.visibility = View.GONE
            }
            is PasswordResetState.Success -> {
                showSuccessView(binding)
            }
            is PasswordResetState.Error -> {
                // The form stays as it was, with submit enabled again so the user can retry.
                binding.errorMessage.visibility = View.VISIBLE
                binding.submitButton.setLoading(false)
                binding.submitButton.isEnabled = true
            }
        }
    }

    private fun showSuccessView(binding: FragmentPasswordResetBinding) {
        with (binding) {
            errorMessage.visibility = View.GONE
            passwordResetTitle.setText(R.string.password_reset_success_title)
            // The email field is hidden next but keeps its text, which a resend sends again.
            passwordResetDescription.text = getSuccessDescription(emailField.text)
            emailField.visibility = View.GONE
            resendEmailButton.visibility = View.VISIBLE
            resendEmailButton.setOnClickListener {
                onResendEmailClick(binding)
            }
            closeButton.setOnClickListener {
                onCloseClick(AUTH_EMAIL_SENT)
            }
            submitButton.text = getString(R.string.sign_in)
            // Replaces the submit listener, so the same button now leaves the screen instead of
            // sending a reset.
            submitButton.setOnClickListener {
                sendEngagementEvent(AUTH_EMAIL_SENT, SIGN_IN_TAP)
                val result = Bundle().apply { putString(KEY_PASSWORD_RESET_RESULT_ACTION, ACTION_RETURN) }
                setFragmentResult(PASSWORD_RESET_FRAGMENT_KEY, result)
            }
            submitButton.setLoading(false)
            submitButton.isEnabled = true
            // Returns to the top so the new title and description are in view.
            scrollView.scrollTo(0,0)
        }
        // Sent on every Success delivery, including when a recreated view receives the stored
        // state again.
        sendPageViewEvent(AUTH_EMAIL_SENT)
    }

    /**
     * The feature is always RESET_PASSWORD and the label always repeats the engagement type.
     */
    private fun sendEngagementEvent(sourcePage: String, engagementType: String) {
        val event = EngagementEvent(
            sourcePage = sourcePage,
            feature = RESET_PASSWORD,
            engagementType = engagementType,
            eventContext = mapOf(
                "category" to "form",
                "action" to "tap",
                "label" to engagementType,
                "owner" to "autolist-mobile",
            ),
        )
        analytics.trackEvent(event)
    }

    private fun sendPageViewEvent(sourcePage: String) {
        val event = PageViewEvent(
            sourcePage = sourcePage,
            viewType = PAGE_VIEW,
            eventContext = mapOf(
                "category" to "form",
                "action" to "display",
                "label" to "page_view",
                "owner" to "autolist-mobile",
            ),
            feature = RESET_PASSWORD,
        )
        analytics.trackEvent(event)
    }

    companion object {
        const val PASSWORD_RESET_FRAGMENT_KEY = "password_reset_fragment_key"
        const val KEY_PASSWORD_RESET_RESULT_ACTION = "password_reset_result_action"
        const val ACTION_RETURN = "action_return"
        private const val RESEND_SUCCESS_DURATION: Long = 2000 // ms

        private const val RESET_PASSWORD_TAP = "reset_password_tap"
        private const val RESEND_TAP = "resend_tap"
        private const val SIGN_IN_TAP = "sign_in_tap"
        private const val CLOSE_TAP = "close_tap"
        private const val PAGE_VIEW = "page_view"
        /**
         * Source page names for before and after a successful send; taps report whichever screen
         * they happen on.
         */
        private const val AUTH_RESET_PASSWORD = "auth_reset_password"
        private const val AUTH_EMAIL_SENT = "auth_email_sent"
        private const val RESET_PASSWORD = "reset_password"
    }
}

/*
 * Drives the modal's two-tab form and turns its taps into calls on AuthModalViewModel. isLoginForm
 * is the only form state: onCreate takes it from saved state or the arguments, showForm flips it,
 * and the feature string derived from it tags every event and view-model call. Valid fields enable
 * submit, submit or the Google button starts a sign-in, and authState drives the spinner, the
 * error text or the result. Injection in onCreate must come before onViewCreated first reads
 * viewModel, and binding exists only between onViewCreated and onDestroyView.
 */
package com.valrilor.autolist.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.auth.AuthModalViewModel.AuthState
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentAuthModalBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.noWhitespaceFilter
import com.valrilor.autolist.utils.validations.EmailFormInputValidator
import com.valrilor.autolist.utils.validations.FormInputValidator.ValidationState
import com.valrilor.autolist.utils.validations.PasswordFormInputValidator
import com.valrilor.autolist.views.FormTextInputView
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The auth modal's form: log in or sign up with email and password, or with Google. It tells
 * AuthModalActivity what happened through the "auth_modal_request" fragment result.
 */
class AuthModalFragment : BaseFragment() {

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Read only through provideViewModelFactory, when the viewModels delegate first creates the
     * model, so it must be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: AuthModalViewModel.Factory

    /** Read first in onViewCreated, after onCreate has injected the factory. */
    private val viewModel by viewModels<AuthModalViewModel> { provideViewModelFactory(this) }

    /**
     * Non-null only between onViewCreated and onDestroyView, so the text listeners and the auth
     * state handler read it with a null check.
     */
    private var binding: FragmentAuthModalBinding? = null

    /** The page the modal was opened from; it is the source page of every auth event. */
    private val authContext: String
        get() = arguments?.getString(ARG_AUTH_CONTEXT).orEmpty()

    private var isLoginForm = false

    /**
     * Read at each use, so after a tab switch every later event and call carries the new value.
     * The log-in form gives sign_in.
     */
    private val feature: String
        get() = if (isLoginForm) "sign_in" else "sign_up"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
        // Saved state wins over the arguments, so a form the user switched to survives recreation:
        // launched for login, switched to sign-up and rotated, the modal reopens on sign-up.
        // requireArguments throws when there are no arguments.
        isLoginForm = savedInstanceState?.getBoolean(STATE_LOGIN_FORM)
            ?: requireArguments().getBoolean(ARG_LAUNCH_FOR_LOGIN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auth_modal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentAuthModalBinding.bind(view)
        this.binding = binding
        bindControls(binding)
        showForm(binding, isLoginForm)
        // LiveData hands its latest state to a new observer, and the view model outlives the view,
        // so after recreation a Loading spinner or an Error message comes back on the new views.
        viewModel.authState.observe(viewLifecycleOwner) { onAuthStateChanged(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_LOGIN_FORM, isLoginForm)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindControls(binding: FragmentAuthModalBinding) {
        // The validator is built once with the feature of the form shown at this point, and a
        // later tab switch does not rebuild it.
        binding.emailField.setTextFormInputValidator(EmailFormInputValidator(authContext, feature), true)
        binding.emailField.addInputFilter(noWhitespaceFilter)
        binding.passwordInput.setTextFormInputValidator(PasswordFormInputValidator(), true)
        binding.passwordInput.setOnKeyboardSubmit { onPasswordKeyboardSubmit(binding, this) }
        // The last text of each field, so only a real change clears a shown error.
        for (input in listOf(binding.emailField, binding.passwordInput)) {
            // Each field gets its own Ref, captured only by that field's listener, so each
            // compares against its own last text. The Ref's element starts as null.
            val lastText = Ref.ObjectRef<String>()
            input.addTextChangedListener { text -> onInputTextChanged(lastText, this, input, text) }
            input.validationState.observe(viewLifecycleOwner) { updateSubmitButton(binding) }
        }

        binding.loginSelector.setOnClickListener { showForm(binding, true) }
        binding.signupSelector.setOnClickListener { showForm(binding, false) }
        binding.authLogInButton.setOnClickListener { submit(binding) }
        binding.googleLoginButton.setOnClickListener {
            trackTap("google_tap")
            // Google sign-in skips the field validation. The opt-in box is read even on the log-in
            // form, where it is hidden, so its last checked state is sent.
            viewModel.googleLogin(requireActivity(), binding.sendEmailOptInCheckbox.isChecked, authContext, feature)
        }
        binding.forgotPasswordButton.setOnClickListener {
            trackTap("forgot_password_tap")
            // Forgot password only reports the action to the listener and makes no view-model
            // call.
            setResult(ACTION_FORGOT_PASSWORD)
        }
        binding.closeButton.setOnClickListener { setResult(ACTION_CANCELLED) }
    }

    /**
     * Switches between the log-in and sign-up forms; the selector's indicator moves under the
     * chosen tab, and only sign-up offers the email opt-in.
     */
    private fun showForm(binding: FragmentAuthModalBinding, login: Boolean) {
        isLoginForm = login
        // Set on the AuthManager class rather than the injected instance, so it outlives this
        // fragment and holds whichever tab was shown last.
        AuthManager.isNewUser = !login
        val selected = if (login) binding.loginSelector else binding.signupSelector
        // Posted because view positions are zero until layout, as on the first call from
        // onViewCreated. With the sign-up tab at left 300 and the indicator at left 40,
        // translationX becomes 260.
        binding.selectedIndicator.post {
            binding.selectedIndicator.translationX = selected.left.toFloat() - binding.selectedIndicator.left
        }
        binding.loginSelector.isSelected = login
        binding.signupSelector.isSelected = !login
        binding.forgotPasswordButton.visibility = if (login) View.VISIBLE else View.GONE
        binding.sendEmailOptInCheckbox.visibility = if (login) View.GONE else View.VISIBLE
        binding.authLogInButton.setText(if (login) R.string.login_log_in else R.string.sign_up_title)
        binding.googleLoginButton.setText(if (login) R.string.login_google else R.string.sign_up_google)
        binding.authConflictErrorMessage.visibility = View.GONE
        // Tracked on every call: the first display and each tab tap, even a tap on the tab already
        // shown.
        analytics.trackEvent(
            PageViewEvent(
                sourcePage = authContext,
                viewType = "page_view",
                eventContext = mapOf(
                    "category" to "form",
                    "action" to "display",
                    "label" to "page_view",
                    "owner" to "autolist-mobile",
                ),
                feature = feature,
            ),
        )
    }

    private fun updateSubmitButton(binding: FragmentAuthModalBinding) {
        // A null state counts as not valid, just like an Invalid one.
        binding.authLogInButton.isEnabled =
            binding.emailField.validationState.value is ValidationState.Valid &&
                binding.passwordInput.validationState.value is ValidationState.Valid
    }

    private fun submit(binding: FragmentAuthModalBinding) {
        trackTap(if (isLoginForm) "sign_in_tap" else "sign_up_tap")
        // The fields are not checked again here. The enabled button, and the isEnabled check on
        // the keyboard path, stand in for validation.
        val email = binding.emailField.text
        val password = binding.passwordInput.text
        if (isLoginForm) {
            viewModel.emailLogin(email, password, authContext, feature)
        } else {
            viewModel.emailSignUp(email, password, binding.sendEmailOptInCheckbox.isChecked, authContext, feature)
        }
    }

    private fun onAuthStateChanged(state: AuthState) {
        val binding = binding ?: return
        binding.authLogInButton.setLoading(state is AuthState.Loading)
        // The Google button stays off while a request runs, so no second flow can start on top of
        // it.
        binding.googleLoginButton.isEnabled = state !is AuthState.Loading
        when (state) {
            is AuthState.Loading -> binding.authConflictErrorMessage.visibility = View.GONE
            is AuthState.Success -> setResult(ACTION_SUCCESS)
            is AuthState.Cancelled -> updateSubmitButton(binding)
            is AuthState.Error -> {
                // Loading has ended, so the submit button's state is worked out again from the
                // fields.
                updateSubmitButton(binding)
                // An email that already has an account gets its own advice; anything else the
                // server's message, or a generic one.
                binding.authConflictErrorMessage.text = when {
                    // For example, code 409 shows the fixed text whatever the message is, while
                    // code 401 with a blank message shows login_failed.
                    state.code == HttpURLConnection.HTTP_CONFLICT -> getString(R.string.account_already_exists_email)
                    state.message.isNullOrBlank() -> getString(R.string.login_failed)
                    else -> state.message
                }
                binding.authConflictErrorMessage.visibility = View.VISIBLE
            }
        }
    }

    private fun setResult(action: String) {
        // The bundle carries only the action, and the listener must register with this same
        // request key.
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_RESULT_ACTION to action))
    }

    private fun trackTap(engagementType: String) {
        analytics.trackEvent(
            EngagementEvent(
                sourcePage = authContext,
                feature = feature,
                engagementType = engagementType,
                eventContext = mapOf(
                    "category" to "form",
                    "action" to "tap",
                    "label" to engagementType,
                    "owner" to "autolist-mobile",
                ),
            ),
        )
    }

    companion object {
        private const val ARG_AUTH_CONTEXT = "auth_context"
        private const val ARG_LAUNCH_FOR_LOGIN = "launch_for_login"
        private const val STATE_LOGIN_FORM = "login_form"
        private const val REQUEST_KEY = "auth_modal_request"
        private const val KEY_RESULT_ACTION = "result_action"
        private const val ACTION_SUCCESS = "success"
        private const val ACTION_FORGOT_PASSWORD = "forgot_password"
        private const val ACTION_CANCELLED = "cancelled"

        /** [launchForLogin] opens the log-in form; otherwise the modal opens on sign-up. */
        @JvmStatic
        fun newInstance(authContext: String, launchForLogin: Boolean): AuthModalFragment =
            AuthModalFragment().apply {
                // These are the arguments onCreate requires, so a fragment created without them
                // fails in requireArguments.
                arguments = bundleOf(ARG_AUTH_CONTEXT to authContext, ARG_LAUNCH_FOR_LOGIN to launchForLogin)
            }

        /**
         * Calling this before onCreate's injection throws, because the lateinit field is still
         * unset.
         */
        @JvmStatic
        fun provideViewModelFactory(fragment: AuthModalFragment): AuthModalViewModel.Factory = fragment.viewModelFactory

        /** The keyboard's done key on the password submits the form once both fields are valid. */
        @JvmStatic
        fun onPasswordKeyboardSubmit(binding: FragmentAuthModalBinding, fragment: AuthModalFragment) {
            if (binding.authLogInButton.isEnabled) {
                fragment.submit(binding)
            }
        }

        /**
         * [lastText] holds the field's previous text: an edit that changes it hides the error
         * shown for the last attempt.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun onInputTextChanged(
            lastText: Ref.ObjectRef<*>,
            fragment: AuthModalFragment,
            changedInput: FormTextInputView,
            text: String,
        ) {
            @Suppress("UNCHECKED_CAST")
            val ref = lastText as Ref.ObjectRef<String?>
            // The first call only records the text. Once 'a' is stored, 'ab' differs and hides the
            // error, while a callback repeating 'ab' leaves it shown.
            if (ref.element != null && ref.element != text) {
                fragment.binding?.authConflictErrorMessage?.visibility = View.GONE
            }
            ref.element = text
        }
    }
}

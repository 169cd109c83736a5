/*
 * Shows a dialog where the signed-in user changes their email, or sets a new password when the
 * isEmail argument is false. newInstance stores the mode and a uxContext in the arguments, and
 * onCreate reads them back. onCreateDialog binds the views, and setFormViews fills them in for the
 * chosen mode. On submit, the email path validates the new address and updates it in Firebase
 * Auth. It then stores the address locally and syncs the user with the backend, putting the old
 * email back in Firebase if that sync fails. The host must implement OnAuthParamChangeListener,
 * which hears about cancel or success.
 */
package com.valrilor.autolist.fragments.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog

import com.valrilor.autolist.R
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.databinding.FragmentChangeAuthParamBinding
import com.valrilor.autolist.models.User
import com.valrilor.autolist.utils.StringUtils
import com.valrilor.autolist.views.FormEditView
import com.valrilor.autolist.views.FormTitleView
import com.valrilor.autolist.views.PillButton
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException

class ChangeAuthParamFragment :
    AuthFormDialogFragment() {

    /**
     * Bundle keys for the text typed in both fields; onSaveInstanceState writes them and
     * onViewCreated restores them.
     */
    private val EXISTING_PARAM_KEY = "existingParam"
    private val NEW_PARAM_KEY = "newParam"

    /**
     * onAttach requires the hosting context to implement this. Cancel is reported on back press,
     * and success only after the backend sync succeeds.
     */
    interface OnAuthParamChangeListener {
        fun onAuthParamChangeCancel()
        fun onAuthParamChangeSuccess()
    }

    /**
     * Set in onAttach and cleared in onDetach, so callbacks that arrive after detach reach no
     * listener.
     */
    private var onAuthParamChangeListener: OnAuthParamChangeListener? = null

    /**
     * These lateinit views are assigned in onCreateDialog; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: FormTitleView
    private lateinit var submitButton: PillButton
    private lateinit var existingParamEditView: FormEditView
    private lateinit var newParamEditView: FormEditView

    /**
     * Null until onCreate reads the arguments; onSubmitButtonClick treats null the same as false.
     */
    private var isEmailParam: Boolean? = null
    private var uxContext: String? = null

    private fun onSubmitButtonClick() {
        if (isEmailParam == true) {
            handleEmailUpdate()
        } else {
            handlePasswordUpdate()
        }
    }

    private fun handleEmailUpdate() {
        val savedEmail = userManager.getSavedEmail()
        val newEmail = newParamEditView.text

        if (savedEmail == newEmail) {
            newParamEditView.setError(getString(R.string.error_email_is_same))
            return
        }

        val isValid = StringUtils.isValidEmail(newEmail)
        if (isValid) {
            // Loading stays on through the async work; it is turned off on a Firebase failure here
            // or in the sync failure handler, while success dismisses the dialog.
            setLoading(true)
            EventsLogger.logEmailChangeAttempt(uxContext)

            authManager.currentUser?.updateEmail(newEmail)?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The pre-change email is passed along so a failed backend sync can restore
                    // it.
                    syncNewEmailWithBackend(savedEmail!!, newEmail!!)
                } else {
                    // The exception type picks the message: an invalid email, an address already
                    // in use (which names the typed address), or a generic retry prompt.
                    when (task.exception) {
                        is FirebaseAuthInvalidCredentialsException -> showErrorSnackBar(getString(R.string.invalid_email))

                        is FirebaseAuthUserCollisionException -> showErrorSnackBar(
                            getString(
                                R.string.error_email_already_in_use,
                                newEmail
                            )
                        )
                        else -> showErrorSnackBar(getString(R.string.generic_failure_try_again))
                    }

                    setLoading(false)
                    EventsLogger.logEmailChangeFailure(task.exception?.message, uxContext)
                }
            }
        } else {
            newParamEditView.setError(if (!isValid) getContext()?.getString(R.string.invalid_email) else null)
        }
    }

    private fun handlePasswordUpdate() {
    }

    /**
     * The local email is updated before the backend call, because the sync is expected to carry
     * the new value. On failure it is restored only when the Firebase revert succeeds.
     */
    private fun syncNewEmailWithBackend(oldEmail: String, newEmail: String) {
        userManager.setEmail(newEmail)

        val handler = object : Client.Handler<User> {
            override fun onFailure(error: Client.ApiError) {
                // If we're unable to sync with the backend, revert the email change
                EventsLogger.logEmailChangeFailure(error.message, uxContext)
                // Puts the Firebase account email back so it matches the backend again.
                authManager.currentUser?.updateEmail(oldEmail)?.addOnCompleteListener {
                    if (it.isSuccessful) {
                        userManager.setEmail(oldEmail)
                        showErrorSnackBar(getString(R.string.unable_to_change_email_dialog_message))
                    } else {
                        // The revert failed, so try it once more
                        authManager.currentUser?.updateEmail(oldEmail)
                    }

                    // Runs after the first revert attempt finishes, whether it succeeded or not.
                    setLoading(false)
                }
            }

            override fun onSuccess(apiResponse: User) {
                // The response can arrive after the fragment was removed; in that case nothing is
                // logged, dismissed or reported.
                if (isAdded) {
                    EventsLogger.logEmailChangeSuccess(uxContext)
                    analytics.trackEvent("auth", "email_change_success", null, null)
                    // The allowing-state-loss variant avoids an IllegalStateException if the host
                    // has already saved its state.
                    dismissAllowingStateLoss()
                    onAuthParamChangeListener?.onAuthParamChangeSuccess()
                }
            }
        }
        // The handler's methods act as the success and failure callbacks, and the failure value is
        // wrapped in Client.ApiError.
        userManager.syncUserJava("user_manager", "sync_user", handler::onSuccess) { handler.onFailure(Client.ApiError(it)) }
    }

    override fun handleBackPressed() {
        dismissAllowingStateLoss()
        onAuthParamChangeListener?.onAuthParamChangeCancel()
    }

    /**
     * Fails as soon as the fragment is attached to a host that cannot receive the results.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAuthParamChangeListener) {
            onAuthParamChangeListener = context
        } else {
            throw RuntimeException("$context must implement OnAuthParamChangeListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getBoolean returns false when "isEmail" is missing, which selects password mode.
        // Any uxContext other than the two checked values logs no tap event.
        arguments?.let {
            isEmailParam = it.getBoolean("isEmail")
            uxContext = it.getString("uxContext")
            if (uxContext == "account_settings") {
                analytics.trackEvent("auth", "email_change_acct_settings_tap", null, null)
            } else if (uxContext == "lead_submission") {
                analytics.trackEvent("auth", "email_change_lead_form_tap", null, null)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The views are bound here rather than in onCreateView because the layout becomes the
        // AlertDialog's content; dialogRootView holds the root.
        val binding = FragmentChangeAuthParamBinding.inflate(LayoutInflater.from(activity))

        with(binding) {
            title = authFormTitleView
            submitButton = authFormSubmitButton
            submitButton.setOnClickListener { onSubmitButtonClick() }
            existingParamEditView = authFormEditExistingParam
            newParamEditView = authFormEditNewParam
            dialogRootView = root
        }
        val builder = AlertDialog.Builder(requireContext()).apply {
            setView(dialogRootView)
        }
        val dialog = builder.create().apply {
            // Tapping outside does not dismiss, so the dialog closes only through back press or a
            // successful change.
            setCanceledOnTouchOutside(false)
            window?.attributes?.windowAnimations = animationStyle
            // Resizes the window so the soft keyboard does not cover the fields.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        onAuthParamChangeListener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the lateinit views, so this relies on onCreateDialog having run first.
        outState.putString(EXISTING_PARAM_KEY, existingParamEditView.text)
        outState.putString(NEW_PARAM_KEY, newParamEditView.text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            existingParamEditView.text = it.getString(EXISTING_PARAM_KEY)
            newParamEditView.text = it.getString(NEW_PARAM_KEY)
        }

        analytics.trackEvent("auth", "email_change_view", null, null)
    }

    // region auth parameter setup
    override fun setFormViews() {
        title.setSubtitleVisible(false)
        if (isEmailParam == true) {
            title.setTitle(R.string.change_email_title)
            existingParamEditView.setView(getString(R.string.existing_email_edit_text_title), null)
            // Shows the saved email read-only as a reference; only the new field is editable.
            existingParamEditView.text = userManager.getSavedEmail()
            existingParamEditView.isEnabled = false
            newParamEditView.setView(getString(R.string.new_email_edit_text_title), null)
            submitButton.setText(R.string.change_email_pill_button_text)
            // setAutofillHints exists only from API 26 (O), hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                newParamEditView.formEditEditText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
            }
        } else {
            title.setTitle(R.string.change_password_title)
            // Password mode has no existing-value field, so it is removed from the layout.
            existingParamEditView.visibility = View.GONE
            newParamEditView.setView(getString(R.string.new_password_edit_text_title), null)
            submitButton.setText(R.string.change_password_pill_button_text)
        }
        // The new-value field takes focus first so that the implicit keyboard request targets it.
        newParamEditView.requestFocus()

        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager

        inputMethodManager.showSoftInput(
            newParamEditView,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
    // endregion auth parameter setup

    override fun setLoading(loading: Boolean) {
        submitButton.setLoading(loading)
    }

    /**
     * Applied to the dialog window in onCreateDialog.
     */
    val animationStyle get() = R.style.subsequent_auth_dialog_animation

    companion object {
        /**
         * Values go into arguments rather than fields, so the framework keeps them when it
         * recreates the fragment and onCreate can read them again.
         */
        fun newInstance(isEmail: Boolean, uxContext: String?): ChangeAuthParamFragment {
            return ChangeAuthParamFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isEmail", isEmail)
                    putString("uxContext", uxContext)
                }
            }
        }
    }
}

/*
 * Runs the account settings screen, which shows a loading state, a logged-out panel with a sign-in
 * button, or a logged-in form with name, email, phone and zip plus log-out and delete-account
 * actions. Views are bound in onViewCreated, rendered from the locally held user, and rendered
 * again after a remote user load. Field validators publish states that this fragment observes;
 * valid edits go to userManager and are followed by a sync. Confirmation dialogs report back
 * through fragment results keyed by request strings, and login, logout, deletion and remote loads
 * all end in updateUserForm, the single render entry point.
 */
package com.valrilor.autolist.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.auth.AuthModalActivity
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentAccountSettingsBinding
import com.valrilor.autolist.databinding.UserFormSharedFieldsBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.utils.DateTimeUtils
import com.valrilor.autolist.utils.UserEngagementManager
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.validations.FormInputValidator
import com.valrilor.autolist.utils.validations.FullNameFormInputValidator
import com.valrilor.autolist.utils.validations.PhoneFormInputValidator
import com.valrilor.autolist.utils.validations.ZipFormInputValidator
import com.valrilor.autolist.views.FormTextInputView
import kotlinx.coroutines.launch

class AccountSettingsFragment : BaseFragment() {

    /**
     * These lateinit dependencies are never assigned in this class, so reading one before it has
     * been set throws UninitializedPropertyAccessException.
     */
    lateinit var featureFlagsManager: FeatureFlagsManager
    lateinit var userEngagementManager: UserEngagementManager
    lateinit var authManager: AuthManager
    lateinit var apiEventEmitter: ApiEventEmitter

    /**
     * The launcher is registered during construction, which meets the rule that
     * registerForActivityResult runs before the fragment is created. Each auth modal result is
     * passed to handleAuthModalResult.
     */
    private val authModalActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleAuthModalResult(it)
        }

    /**
     * Only RESULT_OK triggers a re-render. A cancelled modal leaves the current layout as it is.
     */
    private fun handleAuthModalResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            updateUserForm()
        }
    }

    /**
     * View references are assigned in bindViewsFrom on every onViewCreated, and updateUserForm
     * relies on them being set.
     */
    private lateinit var loadingLayout: View
    private lateinit var loggedOutLayout: ConstraintLayout
    private lateinit var loggedInLayout: LinearLayout
    private lateinit var signedInAs: TextView
    private lateinit var nameField: FormTextInputView
    private lateinit var emailField: FormTextInputView
    private lateinit var phoneField: FormTextInputView
    private lateinit var zipField: FormTextInputView
    private lateinit var deleteAccountButton: TextView
    private lateinit var deleteAccountBanner: TextView

    /**
     * The shared form fields come from an included layout, so they are bound a second time through
     * their own binding. Both the logged-out sign-in button and the log-out button go to
     * onLogInOrOutClicked, which checks the current login state at click time.
     */
    private fun bindViewsFrom(view: View) {
        val fragmentView = FragmentAccountSettingsBinding.bind(view)
        loadingLayout = fragmentView.loadingLayout.root
        loggedOutLayout = fragmentView.loggedOutLayout.root
        loggedInLayout = fragmentView.loggedInLayout
        signedInAs = fragmentView.signedInAs
        deleteAccountButton = fragmentView.deleteAccountButton
        deleteAccountButton.setOnClickListener(this::handleDeleteAccountClick)
        deleteAccountBanner = fragmentView.deleteAccountBanner
        val layout = UserFormSharedFieldsBinding.bind(fragmentView.userFormSharedFields.root)
        nameField = layout.leadFormNameLayout
        emailField = layout.leadFormEmailLayout
        phoneField = layout.leadFormPhoneLayout
        zipField = layout.leadFormZipLayout
        fragmentView.loggedOutLayout.signIn.setOnClickListener(this::handleSignInButtonClick)
        fragmentView.logOut.setOnClickListener(this::handleLogInOrOutClick)
    }

    private fun handleDeleteAccountClick(view: View) {
        buildAndShowDeleteAccountConfirmation()
    }

    private fun handleLogInOrOutClick(view: View) = onLogInOrOutClicked()

    private fun handleSignInButtonClick(view: View) = onLogInOrOutClicked()

    /**
     * Injection happens here, before onViewCreated uses any of the managers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent container, and its root becomes the fragment
        // view that onViewCreated later binds.
        val fragmentView = FragmentAccountSettingsBinding.inflate(inflater)
        return fragmentView.root
    }

    /**
     * This base-class login callback only re-renders the form.
     */
    override fun onLoginSuccessful(requestCode: Int, loginIntentExtras: Bundle?) {
        updateUserForm()
    }

    /**
     * The order matters here. Views must be bound before updateUserForm touches them, and the
     * cached user is shown at once so the screen is not blank while the remote load runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewsFrom(view)
        updateUserForm()
        // The coroutine is scoped to the view lifecycle, so it is cancelled if the view is
        // destroyed. A failed load leaves the cached render on screen.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = userManager.loadRemoteUser(
                "account_settings",
                "account_details"
            )
            if (result.isSuccess) {
                updateUserForm()
            }
        }
        // Email gets no validator or observer, so it is shown but never written back.
        emailField.isEnabled = false
        nameField.setTextFormInputValidator(FullNameFormInputValidator(), true)
        // Observers are tied to viewLifecycleOwner, and each emitted state leads to a userManager
        // write plus a sync.
        nameField.validationState.observe(viewLifecycleOwner, this::handleNameValidationState)
        phoneField.setTextFormInputValidator(
            PhoneFormInputValidator(
                "account_settings",
                "account_details",
            ),
            true
        )
        phoneField.validationState.observe(viewLifecycleOwner, this::handlePhoneValidationStateUpdated)
        zipField.setTextFormInputValidator(ZipFormInputValidator(), true)
        zipField.validationState.observe(viewLifecycleOwner, this::handleZipValidationState)
        // The logout listener is registered again on each view creation.
        setLogoutConfirmationListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach the validation observers bound to the destroyed view
        listOf(nameField, phoneField, zipField).forEach {
            // The guard only skips the removal call when the field has no observers at all.
            if (it.validationState.hasObservers()) {
                it.validationState.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * The result listener is registered before the dialog is shown so the "confirm_delete_account"
     * result has a receiver. The request key passed to setRequestKey must match the listener key.
     */
    private fun buildAndShowDeleteAccountConfirmation() {
        analytics.trackEvent(EngagementEvent(
            "account_settings",
            "account_details",
            "delete_account_tap"
        ))
        setDeleteAccountResultListener()
        AutolistAlertDialog.Builder()
            .setTitle(R.string.delete_account_confirmation_title)
            .setBody(R.string.delete_account_confirmation_body)
            .setPositiveButtonText(R.string.delete)
            .setNegativeButtonText(R.string.cancel)
            .setRequestKey("confirm_delete_account")
            .build()
            .show(parentFragmentManager, "delete_confirmation")
    }

    /**
     * This dialog sets no request key and hides its negative button, so nothing here reacts to how
     * it is dismissed.
     */
    internal fun buildAndShowDeleteFailureDialog() {
        AutolistAlertDialog.Builder()
            .setTitle(R.string.delete_account_error_dialog_title)
            .setBody(R.string.please_try_again_later)
            .setPositiveButtonText(R.string.ok)
            .hideNegativeButton()
            .build()
            .show(parentFragmentManager, "delete_account_error")
    }

    /**
     * Launching through the registered launcher routes the outcome to handleAuthModalResult.
     */
    private fun launchLoginActivity() {
        val intent = AuthModalActivity.newIntent(
            requireActivity(),
            "account_settings"
        )
        authModalActivityResultLauncher.launch(intent)
    }

    /**
     * Two events are fired for each update. For example, fieldName "zip" yields action
     * "change_user_zip" and event "zip_field_update".
     */
    private fun logUserUpdateEvents(fieldName: String) {
        analytics.trackEvent("account", "change_user_$fieldName", null, null)
        analytics.trackEvent(AppEvent(
            "account_settings",
            "account_details",
            "${fieldName}_field_update",
            emptyMap()
        ))
    }

    private fun onLogInOrOutClicked() {
        // A click can arrive after the fragment is detached, and userManager or analytics would
        // then be used without a host.
        if (!isAdded) { return }
        val isLoggedIn = userManager.isLoggedIn
        // A logged-in user is asked for confirmation first. A logged-out user goes straight to the
        // login modal.
        if (isLoggedIn) {
            analytics.trackEvent(EngagementEvent(
                "account_settings",
                "account_details",
                "log_out_tap"
            ))
            showLogOutConfirmationDialog()
        } else {
            analytics.trackEvent("account", "sign_in", null, null)
            analytics.trackEvent(EngagementEvent(
                "account_settings",
                "empty_state",
                "log_in_sign_up_tap"
            ))
            launchLoginActivity()
        }
    }

    private fun onPhoneValidationStateUpdated(validationState: FormInputValidator.ValidationState) {
        // Unlike name and zip, a Neutral state maps to an empty string, so clearing the phone
        // field clears the stored phone. A Valid state with a null value, or any other state,
        // returns without writing or syncing.
        val phoneNumber = when (validationState) {
            is FormInputValidator.ValidationState.Valid -> {
                validationState.validatedValue ?: return
            }
            FormInputValidator.ValidationState.Neutral -> {
                ""
            }
            else -> return
        }
        logUserUpdateEvents("phone")
        userManager.setPhone(phoneNumber)
        // The fragment's lifecycleScope is used rather than the view's, so the sync outlives view
        // destruction and is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            userManager.syncUser(
                "account_settings",
                "account_details"
            )
        }
    }

    private fun onValidationStateUpdated(
        fieldName: String,
        validationState: FormInputValidator.ValidationState
    ) {
        // Only Valid states with a non-null value are handled, so clearing the name or zip field
        // never clears the stored value. A fieldName other than "name" or "zip" would still log
        // and sync without setting anything.
        if (validationState is FormInputValidator.ValidationState.Valid) {
            val value = validationState.validatedValue
            if (value != null) {
                logUserUpdateEvents(fieldName)
                if (fieldName == "name") {
                    userManager.setFullName(value)
                } else if (fieldName == "zip") {
                    userManager.setZip(value)
                }
                lifecycleScope.launch {
                    userManager.syncUser(
                        "account_settings",
                        "account_details"
                    )
                }
            }
        }
    }

    private fun handleNameValidationState(state: FormInputValidator.ValidationState) {
        onValidationStateUpdated("name", state)
    }

    private fun handleZipValidationState(state: FormInputValidator.ValidationState) {
        onValidationStateUpdated("zip", state)
    }

    private fun handlePhoneValidationStateUpdated(state: FormInputValidator.ValidationState) = onPhoneValidationStateUpdated(state)

    /**
     * This reverses setAccountRequestedDeletionUI and is used on the logged-out path.
     */
    private fun removeAccountRequestedDeletionUI() {
        deleteAccountButton.isClickable = true
        deleteAccountButton.setTextColor(resources.getColor(R.color.ALRED1, requireContext().theme))
        deleteAccountBanner.visibility = View.GONE
    }

    /**
     * The date string is inserted into the banner text as given. From the delete flow it has the
     * MM/dd/yyyy format.
     */
    internal fun setAccountRequestedDeletionUI(date: String) {
        deleteAccountButton.isClickable = false
        deleteAccountButton.setTextColor(resources.getColor(R.color.grey2, requireContext().theme))
        deleteAccountBanner.visibility = View.VISIBLE
        deleteAccountBanner.text = getString(R.string.delete_account_confirmed_banner, date)
    }

    private fun setDeleteAccountResultListener() {
        // Binding to viewLifecycleOwner removes the listener when the view is destroyed.
        // Registering again under the same key replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener("confirm_delete_account", viewLifecycleOwner) { requestKey, bundle ->
            handleDeleteAccountResult(requestKey, bundle)
        }
    }

    private fun handleDeleteAccountResult(requestKey: String, bundle: Bundle) {
        val clickedButton = AutolistAlertDialog.getSelectedButton(bundle)
        // Only the Positive button triggers deletion. Any other selection does nothing.
        if (clickedButton == SelectedAlertButton.Positive) {
            apiEventEmitter.logPostApiRequestEvent(
                "account_settings",
                "account_details",
                "account_deletion_request"
            )
            lifecycleScope.launch {
                val result = userManager.deleteUser(
                    "account_settings",
                    "account_details"
                )
                if (result.isSuccess) {
                    apiEventEmitter.logPostApiSuccessEvent(
                        "account_settings",
                        "account_details",
                        "account_deletion_request"
                    )
                    // Today's date is stored in MM/dd/yyyy format and then read back from storage
                    // for the banner. After a relaunch, setupLoggedInLayout restores the same
                    // banner from storage.
                    storage.putAccountRequestedDeletion(DateTimeUtils.currentDateByFormat("MM/dd/yyyy"))
                    setAccountRequestedDeletionUI(storage.accountRequestedDeletion!!)
                }
                result.exceptionOrNull()?.let {
                    // launchWhenStarted delays the failure dialog until the fragment is at least
                    // started, so it is not shown while the fragment is stopped.
                    lifecycleScope.launchWhenStarted { buildAndShowDeleteFailureDialog() }
                    // For an ApiException, its code and message are reported. For any other
                    // throwable, the code is null and the throwable's own message is used.
                    val apiException = it as? ApiException
                    apiEventEmitter.logPostApiResponseErrorEvent(
                        "account_settings",
                        "account_details",
                        "account_deletion_request",
                        apiException?.code,
                        apiException?.message ?: it.message
                    )
                }
            }
        }
    }

    private fun setLogoutConfirmationListener() {
        // This fragment extension listens on parentFragmentManager, which is the same manager the
        // logout dialog is shown on with this key.
        setFragmentResultListener("log_out_request_key") { requestKey, bundle ->
            handleLogoutConfirmationResult(requestKey, bundle)
        }
    }

    private fun handleLogoutConfirmationResult(requestKey: String, bundle: Bundle) {
        val clickedButton = AutolistAlertDialog.getSelectedButton(bundle)
        // On confirmation, the re-render switches to the logged-out layout, and the login modal
        // then opens straight away so the user can sign in as someone else.
        if (clickedButton == SelectedAlertButton.Positive) {
            userManager.completeUserLogOut("sign_out")
            updateUserForm()
            analytics.trackEvent("account", "switch", null, null)
            launchLoginActivity()
        }
    }

    private fun setupLoggedInLayout() {
        loggedInLayout.visibility = View.VISIBLE
        loggedOutLayout.visibility = View.GONE
        val user = userManager.user
        nameField.setText(user.fullName)
        emailField.setText(user.email)
        phoneField.setText(user.phone)
        zipField.setText(user.zip)
        val textUserEmail = getString(R.string.signed_in_as, user.email)
        signedInAs.setText(textUserEmail)
        // The deletion banner is restored whenever storage still holds a requested-deletion date.
        storage.accountRequestedDeletion?.let {
            setAccountRequestedDeletionUI(it)
        }
    }

    private fun showLogOutConfirmationDialog() =
        AutolistAlertDialog.Builder()
            .setTitle(R.string.logout_warning_title)
            .setBody(R.string.logout_warning_message)
            .setPositiveButtonText(R.string.logout)
            .setRequestKey("log_out_request_key")
            .setNegativeButtonText(R.string.cancel).build().show(parentFragmentManager, "dialog")

    private fun updateUserForm() {
        // This runs from coroutines and result callbacks that can fire after the fragment is
        // detached, and the view fields may not be usable then.
        if (!isAdded) { return }
        if (userManager.isLoggedIn) {
            setupLoggedInLayout()
        } else {
            loggedInLayout.visibility = View.GONE
            loggedOutLayout.visibility = View.VISIBLE
            removeAccountRequestedDeletionUI()
        }
        // The loading layout is hidden after the first render on either path, and nothing here
        // shows it again.
        loadingLayout.visibility = View.GONE
    }

    companion object

}

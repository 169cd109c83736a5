/*
 * Shows the authentication flow as a modal that slides in from the bottom. newIntent stores a
 * source-page string and a login-only flag as extras, and createFragment reads them back to build
 * the first fragment. Child fragments report back through fragment results. Auth outcomes either
 * close the modal with RESULT_OK, push a password reset screen onto the back stack, or log a close
 * event and cancel. Password reset results pop that screen, and the back button pops the stack
 * before it cancels.
 */
package com.valrilor.autolist.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.settings.SingleFragmentActivity
import com.valrilor.autolist.utils.AuthManager
import javax.inject.Inject

class AuthModalActivity : SingleFragmentActivity<BaseFragment>() {

    @Inject
    lateinit var viewModelFactory: AuthModalViewModel.Factory

    /**
     * The analytics label is read from the global new-user flag at the moment the close event
     * fires.
     */
    private fun getFeature(): String =
        if (AuthManager.isNewUser) {
            "sign_up"
        } else {
            "sign_in"
        }

    companion object {
        private const val EXTRA_AUTH_UX_CONTEXT = "auth_ux_context"
        private const val EXTRA_LAUNCH_FOR_LOGIN = "launch_for_login"

        @JvmOverloads
        fun newIntent(
            context: Context,
            authSourcePage: String,
            isLoginOnly: Boolean = false,
        ): Intent {
            val intent = Intent(context, AuthModalActivity::class.java)
            intent.putExtra(EXTRA_AUTH_UX_CONTEXT, authSourcePage)
            intent.putExtra(EXTRA_LAUNCH_FOR_LOGIN, isLoginOnly)
            return intent
        }

        /**
         * This is a static helper, so the listener lambdas pass the activity in explicitly. Any
         * result_action other than the three listed is ignored.
         */
        private fun handleAuthModalResult(
            activity: AuthModalActivity,
            requestKey: String,
            bundle: Bundle,
        ) {
            when (bundle.getString("result_action")) {
                "success" -> {
                    // Authentication successful - set success result and close the modal
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                "forgot_password" -> {
                    // Using replace with addToBackStack lets back or action_return bring the auth
                    // form back instead of closing the modal.
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.main_fragment_container, PasswordResetFragment())
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                "cancelled" -> {
                    // The event is tracked before setCancelledResult, so it is sent before the
                    // activity finishes.
                    activity.analytics.trackEvent(
                        EngagementEvent(
                            "auth",
                            activity.getFeature(),
                            "close_tap",
                            mapOf(
                                "category" to "form",
                                "action" to "close",
                                "label" to "close_tap",
                                "owner" to "autolist-mobile",
                            ),
                        ),
                    )
                    activity.setCancelledResult()
                }
            }
        }

        private fun handlePasswordResetResult(
            activity: AuthModalActivity,
            requestKey: String,
            bundle: Bundle,
        ) {
            // Only action_return is handled, and it pops back to the fragment that the
            // forgot_password branch replaced.
            when (bundle.getString("password_reset_result_action")) {
                "action_return" -> {
                    activity.supportFragmentManager.popBackStack()
                }
            }
        }
    }

    /**
     * RESULT_CANCELED tells the caller that no sign-in finished, whether the user tapped close or
     * pressed back on an empty stack.
     */
    private fun setCancelledResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun createFragment(): BaseFragment {
        // A missing extra falls back to an empty string, and a missing flag falls back to false,
        // the same as the newIntent default.
        val authContext = intent.getStringExtra(EXTRA_AUTH_UX_CONTEXT) ?: ""
        val launchForLogin = intent.getBooleanExtra(EXTRA_LAUNCH_FOR_LOGIN, false)
        return AuthModalFragment.newInstance(
            authContext,
            launchForLogin,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory cannot be read before this injection runs.
        AutoList.getApp().getComponent().inject(this)

        // Slide the modal in from the bottom
        overridePendingTransition(R.anim.dialog_transition_from_bottom, R.anim.transition_fade_out)

        // Hide the toolbar and its shadow for this modal
        supportActionBar?.hide()
        // The layout must contain toolbar_shadow, or this lookup fails.
        findViewById<View>(R.id.toolbar_shadow).visibility = View.INVISIBLE

        // Listeners tied to this lifecycle owner only deliver results while the activity is at
        // least started.
        supportFragmentManager.setFragmentResultListener(
            "auth_modal_request",
            this,
        ) { requestKey, bundle -> handleAuthModalResult(this, requestKey, bundle) }
        supportFragmentManager.setFragmentResultListener(
            "password_reset_fragment_key",
            this,
        ) { requestKey, bundle -> handlePasswordResetResult(this, requestKey, bundle) }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // After forgot_password the count is 1, so back returns to the auth form. A
                    // second back, with the count at 0, cancels the modal.
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        setCancelledResult()
                    }
                }
            },
        )
    }

    override fun onDestroy() {
        supportFragmentManager.clearFragmentResultListener("auth_modal_request")
        super.onDestroy()
    }
}

/*
 * Runs the app's home screen: it inflates the home layout, wires a primary call-to-action and a
 * login link, and sends the user on to a welcome survey or a login modal. If the fragment was
 * created without notification permission, either tap first stores its navigation in a lambda,
 * asks for the permission, and runs that lambda once the result comes back. Two flags are set in
 * onCreate and written in onSaveInstanceState, so they survive recreation. A successful login is
 * passed to the view model, and each query it then emits opens search results and finishes the
 * host activity.
 */
package com.valrilor.autolist.homescreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.auth.AuthModalActivity
import com.valrilor.autolist.clean.domain.events.HomePageEventEmitter
import com.valrilor.autolist.databinding.FragmentHomeBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.onboarding.WelcomeSurveyActivity
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When a registry is supplied, the notification permission request is registered against it rather
 * than the fragment's own, so the caller controls how that result is delivered.
 */
public class HomeFragment(
    activityResultRegistry: ActivityResultRegistry? = null,
) : BaseFragment() {

    @Inject
    lateinit var homePageEventEmitter: HomePageEventEmitter

    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    @Inject
    lateinit var viewModelFactory: HomeFragmentViewModel.Factory

    @Inject
    lateinit var appScope: CoroutineScope

    /**
     * The lazy delegate reads the injected factory on first access, so nothing may touch the view
     * model before injection in onCreate.
     */
    private val homeFragmentViewModel by viewModels<HomeFragmentViewModel> { viewModelFactory }

    /**
     * Navigation waiting on the notification permission result; set by the tap handlers just
     * before the request and run whatever the user answers.
     */
    private var navigateAfterNotificationPermissionRequest: (() -> Unit)? = null

    /**
     * Registering in a property initializer keeps registration ahead of the fragment's created
     * state, which the Activity Result API requires.
     */
    private val notificationPermissionHandler = activityResultRegistry.registerActivityResultListener(
        contract = ActivityResultContracts.RequestPermission(),
    ) { hasNotificationPermission -> onNotificationPermissionGrantResult(hasNotificationPermission) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the observe call, which creates the view model through the
        // injected factory.
        AutoList.getApp().component.inject(this)
        homeFragmentViewModel.queryResultLiveData.observe(this) { query ->
            launchSrpWithQuery(query)
        }

        // After recreation the saved value wins over a fresh permission check, so a decision made
        // on first creation holds even if the permission changed in between.
        shouldRequestLocationPermissions = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(KEY_SHOULD_REQUEST_LOCATION_PERMISSIONS)
        } else {
            !hasLocationPermission()
        }
        eligibleForNotificationPrompt = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(KEY_ELIGIBLE_FOR_NOTIFICATION_PROMPT)
        } else {
            !hasNotificationPermission()
        }
        homePageEventEmitter.logHomePageViewEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentHomeBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    /**
     * A null query leaves the intent data null. From a task-root home activity search results open
     * in a cleared new task; otherwise an existing search activity is brought forward, and either
     * way the host activity is then finished.
     */
    internal fun launchSrpWithQuery(query: Query?) {
        val intent = Intent(requireContext(), SrpActivity::class.java)
        intent.data = query?.toUri()

        if (requireActivity().isTaskRoot) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val homeBinding = FragmentHomeBinding.bind(view)
        val primaryCta = homeBinding.primaryCta
        // The flag only swaps the button label; the tap behaviour stays the same.
        if (featureFlagsManager.showStartASearchWelcomeCta) {
            primaryCta.text = requireContext().getString(R.string.start_a_search)
        }

        primaryCta.setOnClickListener {
            onPrimaryCtaTap()
        }
        homeBinding.loginText.setOnClickListener {
            onLoginTap()
        }
        adjustVehicleImageForScreenSize(homeBinding)
    }

    /**
     * Tablets in landscape cap the image at 350dp, and phones at xhdpi or lower cap it at 200dp.
     * For example densityDpi 320 equals DENSITY_XHIGH and gets the cap, while 480 keeps the
     * layout's width.
     */
    private fun adjustVehicleImageForScreenSize(homeBinding: FragmentHomeBinding) {
        if (ViewUtils.isTablet()) {
            if (ViewUtils.isRotatedLandscape()) {
                val layoutParams =
                    homeBinding.homeVehicleImage
                        .layoutParams as ConstraintLayout.LayoutParams
                @Suppress("MagicNumber")
                layoutParams.matchConstraintMaxWidth = ViewUtils.dipsToPixels(350f)
            }
        } else {
            // 'ldpi' through 'xhdpi' screen densities
            if (requireContext().resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
                val layoutParams =
                    homeBinding.homeVehicleImage
                        .layoutParams as ConstraintLayout.LayoutParams
                @Suppress("MagicNumber")
                layoutParams.matchConstraintMaxWidth = ViewUtils.dipsToPixels(200f)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_SHOULD_REQUEST_LOCATION_PERMISSIONS, shouldRequestLocationPermissions)
        outState.putBoolean(KEY_ELIGIBLE_FOR_NOTIFICATION_PROMPT, eligibleForNotificationPrompt)
    }

    private fun onPrimaryCtaTap() {
        homePageEventEmitter.onPrimaryCtaTap()
        // User creation runs on the application scope and is not awaited, so navigation starts at
        // once and finishing the fragment does not cancel the work.
        appScope.launch {
            userManager.createNewUser(I_COME_FROM_HOME, NEW_USER_CREATION_FLOW)
        }
        // Eligible users see the permission prompt first, and the survey opens from the result
        // callback.
        if (eligibleForNotificationPrompt) {
            navigateAfterNotificationPermissionRequest = {
                startActivity(Intent(requireActivity(), WelcomeSurveyActivity::class.java))
            }
            requestNotificationPermission()
        } else {
            startActivity(Intent(requireActivity(), WelcomeSurveyActivity::class.java))
        }
    }

    private fun onLoginTap() {
        homePageEventEmitter.logLoginTap()
        // Same ordering as the primary button: the prompt first, then the login modal from the
        // result callback.
        if (eligibleForNotificationPrompt) {
            navigateAfterNotificationPermissionRequest = {
                launchLoginDialog()
            }
            requestNotificationPermission()
        } else {
            launchLoginDialog()
        }
    }

    /**
     * Only RESULT_OK reaches the view model; a cancelled or failed login leaves the home screen as
     * it is.
     */
    private val loginActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            homeFragmentViewModel.onLoginSuccessful(
                hasLocationPermission(),
                I_COME_FROM_HOME,
            )
        }
    }

    private fun launchLoginDialog() {
        val loginIntent = AuthModalActivity.newIntent(requireActivity(), I_COME_FROM_HOME, true)
        loginActivityLauncher.launch(loginIntent)
    }

    /**
     * The default is replaced in onCreate before any use.
     */
    private var shouldRequestLocationPermissions = true

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Overwritten in onCreate, either from saved state or as the inverse of the current
     * notification permission.
     */
    private var eligibleForNotificationPrompt = true

    private fun hasNotificationPermission(): Boolean {
        // Below Android 13 (TIRAMISU) posting notifications needs no runtime permission, so this
        // returns true and a fresh fragment is never eligible for the prompt.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
            return hasPermission
        } else {
            true
        }
    }

    /**
     * The pending navigation runs whether permission was granted or denied, and the lambda stays
     * set until the next tap replaces it.
     */
    internal fun onNotificationPermissionGrantResult(grantResult: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            logPermissionRequestResult(grantResult, Manifest.permission.POST_NOTIFICATIONS)
        }
        navigateAfterNotificationPermissionRequest?.invoke()
    }

    private fun requestNotificationPermission() {
        homePageEventEmitter.logNotificationPermissionRequested()
        notificationPermissionHandler.launch("android.permission.POST_NOTIFICATIONS")
    }

    // Registers against the given registry when one is supplied, otherwise against the fragment's own
    private fun <I, O> ActivityResultRegistry?.registerActivityResultListener(
        contract: ActivityResultContract<I, O>,
        onResult: (O) -> Unit,
    ): ActivityResultLauncher<I> {
        // The receiver is the optional constructor registry, which picks between the two
        // registerForActivityResult overloads.
        return if (this != null) {
            registerForActivityResult(contract, this, onResult)
        } else {
            registerForActivityResult(contract, onResult)
        }
    }

    companion object {
        /**
         * Source tag passed to user creation, the login intent and the view model.
         */
        private const val I_COME_FROM_HOME = "home_page"
        /**
         * Bundle keys for the two flags saved across recreation.
         */
        private const val KEY_SHOULD_REQUEST_LOCATION_PERMISSIONS = "shouldRequestLocation"
        private const val KEY_ELIGIBLE_FOR_NOTIFICATION_PROMPT = "shouldRequestNotification"
        private const val NEW_USER_CREATION_FLOW = "new_user_create"
    }
}

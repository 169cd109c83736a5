/*
 * Runs the onboarding survey inside a bottom sheet dialog. The survey screens live in a nested
 * navigation graph, and the sheet changes its height, background, progress bar and close button to
 * match whichever screen is showing. State is shared through an activity-scoped SurveyViewModel.
 * The sheet observes that view model's event state and, on login or exit, sends a fragment result
 * to its parent and dismisses itself. Injection in onCreate must happen before anything reads
 * surveyViewModel, because the lazy delegate needs the injected factory.
 */
package com.valrilor.autolist.onboarding.standalone

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentOnboardingBottomSheetBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.onboarding.SurveyExperience
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OnboardingBottomSheetFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter
    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    /**
     * Lazily created on first read from the injected factory and scoped to the activity, so other
     * fragments there that ask for this class with activityViewModels get the same instance and
     * share its query and events. Reading it before onCreate's inject call throws, because the
     * factory is still uninitialized.
     */
    private val surveyViewModel: SurveyViewModel by activityViewModels { surveyViewModelFactory }

    override fun getTheme(): Int {
        return R.style.Theme_Autolist_OnboardingBottomSheet
    }

    /**
     * Runs when the dialog is cancelled, for example by the back callback at the start
     * destination. It reports the exit as not completed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        surveyViewModel.notifySurveyExited(surveyCompleted = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the next line, since touching surveyViewModel resolves the lateinit
        // factory.
        AutoList.getApp().component.inject(this)
        surveyViewModel.surveyExperience = SurveyExperience.BottomSheetOnboarding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return FragmentOnboardingBottomSheetBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        (this.dialog as? BottomSheetDialog)?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val childFragment =
                    childFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment)
                val navHostFragment = (childFragment as? NavHostFragment)
                val navController = navHostFragment?.navController
                val currentDestination = navController?.currentBackStackEntry?.destination?.id
                val startDestination = navController?.graph?.startDestinationId
                // Compares destination ids. If the nav host or controller is missing, both sides
                // are null and equal, so back cancels the whole dialog.
                if (currentDestination != startDestination) {
                    // Leaving either location screen first restores the collapsed, wrap-content
                    // home layout, then pops.
                    if (currentDestination == R.id.fragmentListingsLocation || currentDestination == R.id.fragmentSurveyLocation) {
                        setUpHomeFragmentUI()
                    }
                    navController?.popBackStack()
                } else {
                    this@OnboardingBottomSheetFragment.dialog?.cancel()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navHostFragment =
            (childFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment) as? NavHostFragment)
        val navController = navHostFragment?.navController
        // The graph is set here in code rather than from the layout. Without a controller, the
        // sheet shows no survey screens.
        if (navController != null) {
            val navGraph =
                navController.navInflater.inflate(R.navigation.onboarding_srp_nav_graph)
            navController.graph = navGraph
        }
        // exit button
        FragmentOnboardingBottomSheetBinding.bind(view).closeButton.setOnClickListener {
            handleCloseTap()
        }
        // Only on restore. It reapplies the layout of the restored destination, because the
        // destination listener is attached later. A null destination id matches none of the ids
        // and falls to the else branch, which shows the survey layout with a visible close button.
        savedInstanceState?.let {
            when (navController?.currentBackStackEntry?.destination?.id) {
                R.id.fragmentOnboardingHome, 0 -> setUpHomeFragmentUI()
                R.id.fragmentSurveyLocation -> setUpSurveyUI()
                R.id.fragmentListingsLocation -> {
                    setupRequestLocationUI()
                    setCloseButtonVisibility(false)
                }
                else -> {
                    setUpSurveyUI()
                    setCloseButtonVisibility(true)
                }
            }
        }
        // Adding the listener also reports the current destination right away, so the first screen
        // gets its layout and slide event.
        navController?.addOnDestinationChangedListener(::onDestinationChanged)
        surveyViewModel.surveyEventState.observe(viewLifecycleOwner) { handleSurveyEventState(it) }
        // Progress updates drive the progress bar. See updateSlideUI for how it waits for layout.
        surveyViewModel.progressLiveData.observe(this@OnboardingBottomSheetFragment) {
            updateSlideUI(it)
        }
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
        //this checks tablet and sets view up
        setUpTabletView(view)
    }


    /**
     * Logs the close tap, registers a listener for the confirmation result, logs the modal view,
     * and then shows the confirmation dialog. The listener is registered before the dialog is
     * shown. Its request key matches the one passed to setRequestKey, so the dialog's answer comes
     * back here.
     */
    private fun handleCloseTap() {
        surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
            sourcePage = surveyViewModel.currentSourcePage,
            engagementType = "close_tap",
            additionalEventContext = mapOf("destination" to "close")
        )
        //set up listener to handle result of exit confirmation dialog and setup query state.
        childFragmentManager.setFragmentResultListener(
            "survey_exit_request_key",
            this@OnboardingBottomSheetFragment
        ) { _, bundle ->
            (bundle.getParcelable<SelectedAlertButton>("confirmed")
                    == SelectedAlertButton.Positive).also { leaveDialog ->
                if (leaveDialog) {
                    surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                        sourcePage = surveyViewModel.currentSourcePage,
                        engagementType = "leave_tap",
                        category = "modal",
                        additionalEventContext = mapOf("type" to "exit_confirmation")
                    )
                    // if user decided to abandon the flow then
                    // discard all set params (filters and settings)
                    val originalQuery = Query()
                    // The new query keeps only latitude, longitude and location from the current
                    // query and resets radius to its default. Every filter chosen during the
                    // survey is dropped.
                    originalQuery.setParam(
                        SearchParams.LATITUDE,
                        surveyViewModel.query.getParamValue(SearchParams.LATITUDE)
                    )
                    originalQuery.setParam(
                        SearchParams.LONGITUDE,
                        surveyViewModel.query.getParamValue(SearchParams.LONGITUDE)
                    )
                    originalQuery.setParam(
                        SearchParams.RADIUS,
                        SearchParams.RADIUS.defaultValue
                    )
                    originalQuery.setParam(
                        SearchParams.LOCATION,
                        surveyViewModel.query.getParamValue(SearchParams.LOCATION)
                    )
                    // The trimmed query is stored before the exit is reported, so onSurveyExit
                    // parcels this query rather than the filtered one.
                    surveyViewModel.query = originalQuery
                    surveyViewModel.notifySurveyExited(surveyCompleted = false)
                } else {
                    surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                        sourcePage = surveyViewModel.currentSourcePage,
                        engagementType = "cancel_tap",
                        category = "modal",
                        additionalEventContext = mapOf("type" to "exit_confirmation")
                    )
                }
            }
        }

        // Records that the exit confirmation modal is being displayed.
        analytics.trackEvent(
            PageViewEvent(
                surveyViewModel.currentSourcePage,
                "modal_view",
                mapOf(
                    "category" to "modal",
                    "action" to "display",
                    "label" to "modal_view",
                    "value" to mapOf(
                        "source_page" to surveyViewModel.currentSourcePage,
                        "feature" to "in_app_onboarding",
                        "type" to "exit_confirmation"
                    ),
                    "owner" to "sample-app-team"
                ),
                "in_app_onboarding"
            )
        )

        AutolistAlertDialog.Builder()
            .setTitle(R.string.guided_search_exit_dialog_title)
            .setBody(R.string.onboarding_exit_dialog_subtitle)
            .setPositiveButtonText(R.string.exit_leave)
            .setNegativeButtonText(R.string.cancel)
            .setRequestKey("survey_exit_request_key")
            .build()
            .show(childFragmentManager, "survey_exit_confirmation")
    }

    @VisibleForTesting
    fun handleSurveyEventState(surveyEventState: SurveyViewModel.SurveyEventState?) {
        when (surveyEventState) {
            is SurveyViewModel.SurveyEventState.LoginCompleted -> {
                onLoginResult(surveyEventState.result)
            }
            is SurveyViewModel.SurveyEventState.SurveyExited -> {
                onSurveyExit(surveyEventState.wasCompleted)
            }
            else -> {}
        }
    }

    private fun onLoginResult(result: String) {
        // Hands the login result string to the parent under its request key before closing the
        // sheet.
        setFragmentResult(
            "onboarding_login_request_key",
            Bundle().apply {
                putString("onboarding_login_result_key", result)
            }
        )
        dismiss()
    }

    private fun onSurveyExit(wasSurveyCompleted: Boolean) {
        // The parent receives the view model's query and whether the survey finished. The result
        // is set before dismiss so it is not lost.
        setFragmentResult(
            "onboarding_query_request_key",
            Bundle().apply {
                putParcelable("onboarding_query_result_key", surveyViewModel.query)
                putBoolean("onboarding_completed_key", wasSurveyCompleted)
            }
        )
        dismiss()
    }

    // Adapts the sheet to the shown destination and reports the slide
    private fun onDestinationChanged(
        navController: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations not listed here keep the current layout, but their slide is still reported
        // below.
        when (destination.id) {
            R.id.fragmentOnboardingHome -> setUpHomeFragmentUI()
            R.id.fragmentSurveyLocation -> setUpSurveyUI()
            // The make-and-model screen only turns the close button back on and keeps the previous
            // sheet layout.
            R.id.fragmentMakeModelSearch -> setCloseButtonVisibility(true)
            R.id.fragmentListingsLocation -> setupRequestLocationUI()
        }
        surveyViewModel.onV2OnboardingSlideShown(destination.id)
    }

    private fun setCloseButtonVisibility(isVisible: Boolean) {
        FragmentOnboardingBottomSheetBinding.bind(requireView()).closeButton.run {
            isClickable = isVisible
            // INVISIBLE keeps the button's space in the layout, unlike GONE, so nearby views don't
            // shift. It is also made unclickable so the hidden button can't be tapped.
            visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun setUpHomeFragmentUI() {
        // Home layout: the nav host wraps its content and the progress bar is gone. The background
        // is transparent so the home screen draws its own shape. The close button is hidden.
        val binding = FragmentOnboardingBottomSheetBinding.bind(requireView())
        binding.onboardingNavHostFragment.layoutParams =
            (binding.onboardingNavHostFragment.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        binding.progressBar.visibility = View.GONE
        binding.root.background = null
        binding.root.backgroundTintList = ColorStateList.valueOf(
            binding.root.context.getColor(R.color.transparent)
        )
        setCloseButtonVisibility(false)
        (this.dialog as? BottomSheetDialog)?.let {
            BottomSheetDialogUtil.getBottomSheetViewFrom(it)
        }?.run {
            layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also {
                layoutParams = it
            }
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setUpSurveyUI() {
        val binding = FragmentOnboardingBottomSheetBinding.bind(requireView())
        binding.progressBar.visibility = View.VISIBLE
        binding.onboardingNavHostFragment.layoutParams =
            (binding.onboardingNavHostFragment.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    // In a ConstraintLayout, a height of 0 means match constraints, so the nav
                    // host stretches to fill the space its constraints allow under the progress
                    // bar.
                    height = 0
                }
        binding.root.background =
            binding.root.context.getDrawable(R.drawable.rounded_16dp_corner_rect_borderless)
        binding.root.backgroundTintList =
            ColorStateList.valueOf(binding.root.context.getColor(R.color.white))
        setCloseButtonVisibility(false)
        (this.dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            BottomSheetDialogUtil.setHeightToMatchParent(bottomSheetDialog)
            BottomSheetDialogUtil.getBottomSheetViewFrom(bottomSheetDialog)?.run {
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun setUpTabletView(view: View) {
        // Tablet-only. It adds 15% of the screen width as horizontal padding and 5% of the screen
        // height as vertical padding. For example, on a 2000×1200 px screen that is 300 px on each
        // side and 60 px at top and bottom. The progress bar uses the same insets as margins.
        if (ViewUtils.isTablet()) {
            val applyTabletLayout = {
                val padding = (resources.displayMetrics.widthPixels * 0.15).toInt()
                val verticalPadding = (resources.displayMetrics.heightPixels * 0.05).toInt()
                val binding = FragmentOnboardingBottomSheetBinding.bind(view)
                binding.onboardingNavHostFragment.setPadding(
                    padding, verticalPadding, padding, verticalPadding
                )
                binding.progressBar.layoutParams = (binding.progressBar.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        marginStart = padding
                        marginEnd = padding
                        topMargin = verticalPadding
                    }
            }

            // Applies the layout now if the view has already been laid out with no layout pending.
            // Otherwise it waits for the next layout pass.
            if (view.isLaidOut && !view.isLayoutRequested) {
                applyTabletLayout()
            } else {
                view.doOnLayout {
                    applyTabletLayout()
                }
            }
        }
    }

    private fun setupRequestLocationUI() {
        // Location request layout: content-height nav host with a white rounded background.
        // Progress bar visibility is left unchanged here, and the close button is set by callers
        // when needed.
        val binding = FragmentOnboardingBottomSheetBinding.bind(requireView())
        binding.onboardingNavHostFragment.layoutParams =
            (binding.onboardingNavHostFragment.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Set height to WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        binding.root.background = binding.root.context.getDrawable(
            R.drawable.rounded_16dp_corner_rect_borderless
        )
        binding.root.backgroundTintList =
            ColorStateList.valueOf(binding.root.context.getColor(R.color.white))
    }

    /**
     * Ignored while the bar is hidden, as on the home layout. A width above 0 means the bar has
     * been measured, so the update runs at once. A bar that is laid out with no layout pending
     * also updates at once. Otherwise the update waits for the next layout, so the bar never draws
     * progress before it has a size.
     */
    private fun updateSlideUI(currentSlide: Int) {
        val binding = FragmentOnboardingBottomSheetBinding.bind(requireView())
        if (binding.progressBar.visibility == View.VISIBLE) {
            if (binding.progressBar.width > 0) {
                binding.progressBar.updateProgress(currentSlide)
            } else if (binding.progressBar.isLaidOut && !binding.progressBar.isLayoutRequested) {
                binding.progressBar.updateProgress(currentSlide)
            } else {
                binding.progressBar.doOnLayout {
                    binding.progressBar.updateProgress(currentSlide)
                }
            }
        }
    }

    companion object
}

/*
 * Runs a flow that reads a vehicle and a "show_offer" flag from the intent, hands the vehicle to
 * ImcoViewModel, and then either requests the offer directly or fetches the survey for
 * "my_garage". Two LiveData streams drive the screen. Survey-fetch state switches between the
 * loading, error and content layouts and swaps in the survey fragment. Offer state shows a
 * non-cancelable loading dialog, then either the offer fragment or an error dialog. Back presses
 * and the toolbar navigation button both go through handleBackTap. Error dialogs use
 * EXIT_DIALOG_REQUEST_KEY, and the listener registered in onCreate finishes the activity on their
 * result.
 */
package com.valrilor.autolist.imco

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.activity.viewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.ActivityImcoBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.imco.ImcoViewModel.ImcoOfferState
import com.valrilor.autolist.imco.ImcoViewModel.SurveyFetchState
import com.valrilor.autolist.imco.domain.ImcoQueryVehicle
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImcoActivity : BaseActivity() {
    override fun getContentViewId(): Int = R.layout.activity_imco

    @Inject
    lateinit var imcoViewModelFactory: ImcoViewModelFactory

    @Inject
    lateinit var imcoFragmentFactory: ImcoFragmentFactory
    /**
     * The delegate is lazy, so the factory is first read at the vehicle assignment in onCreate,
     * after injection has filled the lateinit field; touching it earlier would throw.
     */
    private val viewModel by viewModels<ImcoViewModel> { imcoViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because the fragment factory is needed before super.onCreate,
        // which may recreate saved fragments such as the loading dialog that need constructor
        // arguments.
        AutoList.getApp().component.inject(this)
        // set fragment factory prior to super so FragmentManager can be restored
        supportFragmentManager.fragmentFactory = imcoFragmentFactory
        super.onCreate(savedInstanceState)

        // Null when the extra is absent; later uses of vehicle handle null with safe calls.
        viewModel.vehicle = intent.getParcelableExtra<ImcoQueryVehicle>("vehicle")
        viewModel.surveyFetchViewState.observe(this) { onSurveyFetchUpdated(it) }
        viewModel.imcoOfferViewState.observe(this) { onImcoOfferUpdate(it) }

        // When true, the survey is skipped and the offer state is requested straight away.
        val isNavigatedAfterVehicleDeletion = intent.getBooleanExtra("show_offer", false)
        if (isNavigatedAfterVehicleDeletion) {
            viewModel.getOfferSuccess()
        } else {
            viewModel.getImcoSurvey(
                "my_garage",
            )
        }

        // Enabled from the start, so the default back behaviour never runs; leaving always goes
        // through handleBackTap.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackTap()
                }
            },
        )

        // The bundle is ignored, so any result on this key closes the activity, such as the OK
        // button of an error dialog.
        supportFragmentManager.setFragmentResultListener(EXIT_DIALOG_REQUEST_KEY, this) { _, _ ->
            finish()
        }
    }

    private fun handleBackTap() {
        // Only showSurvey adds a fragment under this tag, and the offer fragment's replace removes
        // it. So the confirmation dialog appears only while the survey is showing; otherwise the
        // activity closes directly.
        val fragment = supportFragmentManager.findFragmentByTag(IMCO_FRAGMENT_TAG)
        when (fragment) {
            is ImcoSurveyFragment -> {
                fragment.logExitAlertEvent()
                val exitDialog =
                    AutolistAlertDialog.Builder()
                        .setTitle(R.string.imco_exit_title)
                        .setBody(R.string.imco_exit_description)
                        .setPositiveButtonText(R.string.exit_leave)
                        .setNegativeButtonText(R.string.cancel)
                        .setRequestKey(SURVEY_EXIT_DIALOG_REQUEST_KEY)
                        .build()

                exitDialog.show(supportFragmentManager, "dialog")

                // Only the positive button closes the activity; cancel just dismisses the dialog
                // and the survey stays.
                exitDialog.setFragmentResultListener(SURVEY_EXIT_DIALOG_REQUEST_KEY) { _, bundle ->
                    if (AutolistAlertDialog.getSelectedButton(bundle) ==
                        SelectedAlertButton.Positive
                    ) {
                        closeActivityAfterDelay()
                    }
                }
            }

            else -> closeActivityAfterDelay()
        }
    }

    /**
     * Runs on the main thread via MainScope and finishes the activity 150 ms after the tap.
     */
    private fun closeActivityAfterDelay() {
        MainScope().launch {
            delay(150L)
            finish()
        }
    }

    /**
     * Used for the loading and error states: the window turns transparent and false switches the
     * status bar to light icons.
     */
    private fun hideBackground() {
        val window = window
        val decoderView = findViewById<View>(R.id.imcoRootView)
        val windowInsetsController = WindowInsetsControllerCompat(window, decoderView)
        windowInsetsController.isAppearanceLightStatusBars = false
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
    }

    /**
     * Reverses hideBackground for content: white background with dark status bar icons.
     */
    private fun showBackground() {
        val window = window
        val decoderView = findViewById<View>(R.id.imcoRootView)
        val windowInsetsController = WindowInsetsControllerCompat(window, decoderView)
        windowInsetsController.isAppearanceLightStatusBars = true
        window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Loading, error and success differ only in background and which of the loader and content
     * group is visible; error hides both so only the dialog is seen.
     */
    private fun setErrorView() {
        hideBackground()
        findViewById<View>(R.id.loadingIndicator).visibility = View.GONE
        findViewById<View>(R.id.contentGroup).visibility = View.GONE
    }

    private fun setLoadingView() {
        hideBackground()
        findViewById<View>(R.id.loadingIndicator).visibility = View.VISIBLE
        findViewById<View>(R.id.contentGroup).visibility = View.GONE
    }

    private fun setSuccessView() {
        showBackground()
        // Runs on every success view; setting the listeners again replaces the earlier ones rather
        // than stacking them.
        setupToolbar()
        findViewById<View>(R.id.loadingIndicator).visibility = View.GONE
        findViewById<View>(R.id.contentGroup).visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        val binding = ActivityImcoBinding.bind(findViewById(R.id.imcoRootView))

        binding.toolbar.setNavigationOnClickListener {
            // The close tap is logged only while an offer is showing; the exit behaviour itself is
            // the same as a back press.
            if (viewModel.imcoOfferViewState.value is ImcoViewModel.ImcoOfferState.OfferSuccess) {
                logCloseTapEvent()
            }
            handleBackTap()
        }
        binding.infoButton.setOnClickListener {
            logInfoTapEvent()
            val vehicle = viewModel.vehicle
            // Without a vehicle, both identifiers are passed as null.
            ImcoLearnMoreFragment.newInstance(
                analytics,
                vehicle?.userVehicleId,
                vehicle?.vin,
            ).show(supportFragmentManager, "dialog")
        }
    }

    private fun showImcoErrorModal(customTitleText: String? = null) {
        setErrorView()
        // A null title falls back to the generic error string; NoOffer supplies its own text.
        val errorTitle = customTitleText ?: getString(R.string.imco_error_message)
        AutolistAlertDialog.Builder()
            .setTitle(errorTitle)
            .setPositiveButtonText(R.string.ok)
            .hideNegativeButton()
            .setRequestKey(EXIT_DIALOG_REQUEST_KEY)
            .build()
            .show(supportFragmentManager, "dialog")
    }

    private fun showSurvey() {
        setSuccessView()
        // Reuses a fragment already registered under the tag, such as one restored after
        // recreation, instead of stacking a new one.
        val fragment = supportFragmentManager.findFragmentByTag(IMCO_FRAGMENT_TAG)
            ?: ImcoSurveyFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment, IMCO_FRAGMENT_TAG)
            .commit()
    }

    private fun showOfferSuccess(imcoOffer: ImcoOffer) {
        setSuccessView()
        val fragment = ImcoOfferSuccessFragment()
        val args = Bundle()
        // The offer is put into the arguments only when a vehicle is set; otherwise the fragment
        // receives an empty bundle.
        viewModel.vehicle?.let {
            args.putParcelable(
                "imco_offer",
                imcoOffer,
            )
        }
        fragment.arguments = args
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, null)
            .commit()
    }

    private fun showSearchOfferLoadingDialog() {
        // Built through the factory so the dialog receives its GlideImageLoader constructor
        // argument.
        val dialog = imcoFragmentFactory.instantiate(
            classLoader,
            ImcoSearchLoadingDialogFragment::class.java.name,
        ) as ImcoSearchLoadingDialogFragment
        // Back and outside taps cannot close it; only dismissSearchOfferLoadingDialog removes it.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, IMCO_SEARCH_LOADING_DIALOG_TAG)
    }

    private fun dismissSearchOfferLoadingDialog() {
        // The safe cast makes this a no-op when no dialog is showing, for example when the
        // activity opens straight to an offer result.
        val dialog = supportFragmentManager.findFragmentByTag(IMCO_SEARCH_LOADING_DIALOG_TAG) as?
            ImcoSearchLoadingDialogFragment
        dialog?.dismiss()
    }

    private fun logCloseTapEvent() {
        val param = mapOf("imco_version" to "v1")
        analytics.trackEvent(
            EngagementEvent(
                "imco_offer",
                "imco_header",
                "close_tap",
                param,
            ),
        )
    }

    private fun logInfoTapEvent() {
        val param = mapOf("imco_version" to "v1")
        analytics.trackEvent(
            EngagementEvent(
                "imco_core_flow",
                "imco_header",
                "learn_more_tap",
                param,
            ),
        )
    }

    /**
     * Each survey-fetch state maps to exactly one screen change.
     */
    internal fun onSurveyFetchUpdated(viewState: SurveyFetchState) {
        when (viewState) {
            is SurveyFetchState.Loading -> setLoadingView()
            is SurveyFetchState.TrimsQuestionsError -> showImcoErrorModal()
            is SurveyFetchState.TrimsQuestionsSuccess -> showSurvey()
        }
    }

    /**
     * Every state except SearchOfferLoading first removes the loading dialog, then shows the offer
     * or an error.
     */
    internal fun onImcoOfferUpdate(offerState: ImcoOfferState) {
        when (offerState) {
            is ImcoOfferState.SearchOfferLoading -> {
                showSearchOfferLoadingDialog()
            }

            is ImcoOfferState.OfferSuccess -> {
                dismissSearchOfferLoadingDialog()
                showOfferSuccess(offerState.imcoOffer)
            }

            is ImcoOfferState.NoOffer -> {
                dismissSearchOfferLoadingDialog()
                showImcoErrorModal(
                    AutoList.getApp().getText(R.string.imco_no_offer_available)
                        .toString(),
                )
            }

            is ImcoOfferState.UnknownError -> {
                dismissSearchOfferLoadingDialog()
                showImcoErrorModal()
            }
        }
    }

    companion object {
        /**
         * Each request key must match between a dialog's builder and its result listener, or the
         * result is never delivered.
         */
        internal const val EXIT_DIALOG_REQUEST_KEY = "exit dialog key"
        private const val SURVEY_EXIT_DIALOG_REQUEST_KEY = "survey exit dialog key"
        private const val IMCO_SEARCH_LOADING_DIALOG_TAG = "imco_search_loading_dialog_tag"
        private const val IMCO_FRAGMENT_TAG = "imcoFragment"
    }
}

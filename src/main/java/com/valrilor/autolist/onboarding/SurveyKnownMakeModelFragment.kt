/*
 * Runs a yes/no survey slide in one of two modes, chosen once in `onCreate` from the shared view
 * model's `surveyExperience`. Yes shows the `SurveyMakeModelFragment` dialog and records the
 * answer, but stays on this slide. The dialog's choice comes back through a fragment result keyed
 * by `KNOWN_MAKE_MODELS_REQUEST_KEY`. That choice is written into the shared query, and the flow
 * then either exits the survey (bottom-sheet mode) or navigates along `action_yes`. No clears the
 * query's make/models, records the answer and navigates along `action_no`. Bottom-sheet mode also
 * restyles the layout and logs its own event types instead of the regular survey events.
 */
package com.valrilor.autolist.onboarding

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.events.SurveyEventEmitter
import com.valrilor.autolist.databinding.FragmentSurveyKnownMakeModelBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import javax.inject.Inject
import androidx.core.content.res.ResourcesCompat

class SurveyKnownMakeModelFragment : BaseFragment() {

    /**
     * Set once in `onCreate` and then read by `onStart`, `onViewCreated`, both taps and result
     * handling, so every step branches the same way for the fragment's lifetime.
     */
    private var isFromBottomSheetOnboarding: Boolean = false

    @Inject
    lateinit var surveyEventEmitter: SurveyEventEmitter

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    private val surveyViewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = AutoList.getApp()
        app.getComponent().inject(this)
        // This first read of `surveyViewModel` creates or fetches the activity-scoped instance,
        // which needs the factory injected on the line above.
        isFromBottomSheetOnboarding =
            surveyViewModel.surveyExperience == SurveyExperience.BottomSheetOnboarding
        // The listener sits on the parent fragment manager, the same one the dialog in `onYesTap`
        // is shown on. Registering it in `onCreate` keeps it in place whenever a result arrives.
        setFragmentResultListener(KNOWN_MAKE_MODELS_REQUEST_KEY) { _, bundle ->
            onMakeModelResult(KNOWN_MAKE_MODELS_REQUEST_KEY, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return FragmentSurveyKnownMakeModelBinding.inflate(layoutInflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        // In bottom-sheet mode, only the bottom-sheet page view is logged; `onSlideShown` and the
        // regular page view are skipped.
        if (isFromBottomSheetOnboarding) {
            surveyEventEmitter.logBottomSheetOnboardingPageViewEvent(
                ONBOARDING_KNOWN_MAKE_MODEL_PAGE_NAME,
            )
            return
        }

        surveyEventEmitter.logPageViewEvent(
            ONBOARDING_KNOWN_MAKE_MODEL_PAGE_NAME,
            ONBOARDING_SURVEY_PAGE_NAME,
        )
        surveyViewModel.onSlideShown(this, ONBOARDING_KNOWN_MAKE_MODEL_PAGE_NAME)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var binding = FragmentSurveyKnownMakeModelBinding.bind(view)
        if (isFromBottomSheetOnboarding) {
            // The source page is recorded only in bottom-sheet mode.
            surveyViewModel.currentSourcePage = ONBOARDING_KNOWN_MAKE_MODEL_PAGE_NAME
            setUpUIForBottomSheetOnboarding(binding)
        } else {
            binding.noButtonSubtitle.text =
                "(${context?.getString(R.string.welcome_survey_make_model_negative_subheader)})"
        }
        binding.yesButton.setOnClickListener { onYesClick(it) }
        binding.noButton.setOnClickListener { onNoClick(it) }
    }

    private fun onNoClick(view: View) {
        onNoTap()
    }

    private fun onYesClick(view: View) {
        onYesTap()
    }

    private fun onYesTap() {
        val dialogFragment = SurveyMakeModelFragment()
        // No navigation happens here; it waits for the dialog result. If the dialog closes without
        // a result, the user stays on this slide.
        dialogFragment.show(parentFragmentManager, DIALOG_KEY)
        storage.updateOnboardingDataMap(SELECTION_KEY_KNOWN_MAKE_MODEL, YES_BUTTON)
        if (isFromBottomSheetOnboarding) {
            surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                ONBOARDING_KNOWN_MAKE_MODEL_PAGE_NAME,
                NEXT_BUTTON,
                additionalEventContext = mapOf(SELECTION_KEY to YES_BUTTON_TAPPED),
            )
        } else {
            sendSelectionButtonTapEvent(YES_BUTTON_TAPPED)
        }
    }

    private fun onNoTap() {
        // An empty map drops any make/model already in the shared query, for example one chosen
        // before going back and answering no.
        surveyViewModel.query.setMakeModels(emptyMap())
        storage.updateOnboardingDataMap(SELECTION_KEY_KNOWN_MAKE_MODEL, NO_BUTTON)
        if (isFromBottomSheetOnboarding) {
            surveyEventEmitter.logOnboardingBottomSheetEngagementEvent(
                ONBOARDING_KNOWN_MAKE_MODEL_PAGE_NAME,
                NEXT_BUTTON,
                additionalEventContext = mapOf(SELECTION_KEY to NO_BUTTON_TAPPED),
            )
        } else {
            sendSelectionButtonTapEvent(NO_BUTTON_TAPPED)
        }
        findNavController().navigate(R.id.action_no)
    }

    private fun onMakeModelResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // Both values are read under the `SearchParams` enum names, and either may be null.
        val selectedMake = bundle.getString(SearchParams.MAKES.name)
        val selectedModel = bundle.getString(SearchParams.MODELS.name)
        onMakeModelSelect(selectedMake, selectedModel)
    }

    private fun onMakeModelSelect(
        make: String?,
        model: String?,
    ) {
        val query: Query = surveyViewModel.query
        // For make "Honda" with a null model, this sets {"Honda": []}. With a null make, the
        // query's make/models are left unchanged.
        if (make != null) {
            query.setMakeModels(mapOf(make to listOfNotNull(model)))
        }

        // Runs for every result, whether or not a make was supplied.
        query.setMultiParam(SearchParams.BODY_STYLE, null)
        query.setMultiParam(SearchParams.FUEL_TYPE, null)

        val bundle = Bundle()
        bundle.putBoolean(
            getString(R.string.fragment_args_is_bottom_sheet_onboarding),
            true,
        )

        // Bottom-sheet mode ends the survey with `true` instead of moving to the next slide.
        if (isFromBottomSheetOnboarding) {
            surveyViewModel.notifySurveyExited(true)
        } else {
            findNavController().navigate(R.id.action_yes)
        }
    }

    private fun sendSelectionButtonTapEvent(buttonTapped: String) {
        surveyEventEmitter.logEngagementEvent(
            ONBOARDING_KNOWN_MAKE_MODEL_PAGE_NAME,
            ONBOARDING_SURVEY_PAGE_NAME,
            NEXT_BUTTON,
            mapOf(SELECTION_KEY to buttonTapped),
        )
    }

    /**
     * Adjusts the shared layout for bottom-sheet mode. It lowers the logo via a vertical bias of
     * 0.3, resizes the logo and enlarges the title, then gives both buttons the white background,
     * visible icons, start-aligned text and a bold title font.
     */
    private fun setUpUIForBottomSheetOnboarding(binding: FragmentSurveyKnownMakeModelBinding) {
        var constraintSet = ConstraintSet()
        // `clone` copies the layout's current constraints. Editing the `ConstraintSet` alone
        // changes nothing until `applyTo` writes it back to the layout.
        constraintSet.clone(binding.knownMakeModelSurveySlide)
        constraintSet.getConstraint(binding.logo.id).layout.verticalBias = 0.3F
        constraintSet.applyTo(binding.knownMakeModelSurveySlide)

        // 56 dp converted to pixels; despite the name, it sets both the logo's width and height.
        val buttonHeight: Int = ViewUtils.dipsToPixels(56F)
        val buttonBackground: Drawable? =
            context?.getDrawable(R.drawable.survey_white_button_16)
        // With a null context, the typeface is null and the titles keep the default font.
        val titleTypeface: Typeface? =
            context?.let { ResourcesCompat.getFont(it, R.font.titillium_bold) }
        binding.apply {
            logo.layoutParams = logo.layoutParams.apply { width = buttonHeight; height = buttonHeight }
            // The float overload of `setTextSize` takes scaled pixels (sp).
            surveySlideTitle.setTextSize(24F)

            // Negative Button
            noButton.background = buttonBackground
            noButtonIcon.visibility = View.VISIBLE
            noButtonTitle.apply {
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                typeface = titleTypeface
            }
            noButtonSubtitle.apply { textAlignment = View.TEXT_ALIGNMENT_VIEW_START }

            // Positive Button
            yesButton.background = buttonBackground
            yesButtonIcon.visibility = View.VISIBLE
            yesButtonTitle.apply {
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                typeface = titleTypeface
            }
            yesButtonSubtitle.apply {
                textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                text = context?.getString(R.string.onboarding_known_mm_positive_subtitle)
            }
        }
    }

    companion object {
        private const val ONBOARDING_KNOWN_MAKE_MODEL_PAGE_NAME = "onboarding_known_make_model"
        private const val ONBOARDING_SURVEY_PAGE_NAME = "onboarding_survey"
        private const val NEXT_BUTTON = "next_tap"
        private const val SELECTION_KEY = "selection"
        private const val YES_BUTTON_TAPPED = "yes_tap"
        private const val NO_BUTTON_TAPPED = "no_tap"
        private const val YES_BUTTON = "yes"
        private const val NO_BUTTON = "no"
        private const val DIALOG_KEY = "dialog"
        private const val SELECTION_KEY_KNOWN_MAKE_MODEL = "onboarding_selection_known_make_model"
        private const val KNOWN_MAKE_MODELS_REQUEST_KEY = "known_make_models_request_key"
    }
}

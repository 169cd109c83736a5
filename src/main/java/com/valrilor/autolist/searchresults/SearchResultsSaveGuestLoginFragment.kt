/*
 * Shows a bottom sheet that presents the last search's match count and asks a guest for a name and
 * email to save that search. The last result and current query come from the activity-scoped
 * search view model. The survey view model decides whether the sheet runs as the onboarding
 * variant. The save button stays disabled until the form fields report valid input. Each button
 * logs an engagement event and dismisses the sheet, and saving hands sign-in and storage to the
 * search view model.
 */
package com.valrilor.autolist.searchresults

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.color
import androidx.core.text.toSpannable
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentSearchResultSaveGuestLoginBinding
import com.valrilor.autolist.onboarding.SurveyExperience
import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.onboarding.SurveyViewModelFactory
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.utils.ConfettiUtil
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.noWhitespaceFilter
import com.valrilor.autolist.utils.validations.EmailFormInputValidator
import com.valrilor.autolist.utils.validations.FullNameFormInputValidator
import com.valrilor.autolist.vehiclevaluation.FormInputValidityListener
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SearchResultsSaveGuestLoginFragment : BottomSheetDialogFragment(), FormInputValidityListener {

    private companion object

    /**
     * Shared with the host activity; the factory lambda runs only on first access, after onCreate
     * has injected the factory.
     */
    private val searchViewModel: VehiclesSearchViewModel by activityViewModels {
        vehiclesSearchViewModelFactory
    }

    private val surveyViewModel: SurveyViewModel by activityViewModels {
        surveyViewModelFactory
    }

    /**
     * Analytics page name; onViewCreated switches it, together with feature, for the onboarding
     * variant.
     */
    private var sourcePage = "guided_search_results"

    @Inject
    lateinit var confettiUtil: ConfettiUtil

    @Inject
    lateinit var vehiclesSearchViewModelFactory: VehiclesSearchViewModelFactory

    @Inject
    lateinit var surveyViewModelFactory: SurveyViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private var feature = "guided_search_survey"

    /**
     * The resource must contain the placeholder, since text[1] is read and split yields only one
     * piece without it.
     */
    private fun formatTitle(resultCount: Int): Spannable {
        // The title resource holds a `%s` placeholder; the formatted result count is
        // inserted there in a highlight color.
        val text = getString(R.string.save_prompt_title).split("%s")

        // Uses the device locale's grouping, so 1234 becomes "1,234" under an English locale.
        val splitResultCount = NumberFormat.getInstance(Locale.getDefault()).format(resultCount)

        return SpannableStringBuilder()
            .append(text[0])
            .color(
                requireContext().getColor(R.color.ALRED1),
            ) { append(splitResultCount) }
            .append(text[1])
            .toSpannable()
    }

    /**
     * Reads sourcePage and feature at tap time, so taps after onViewCreated log the onboarding
     * names when that variant applied.
     */
    private fun sendEngagementEventAndDismiss(engagementType: String) {
        analytics.trackEvent(EngagementEvent(sourcePage, feature, engagementType))
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated touches any injected field or view-model delegate.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_search_result_save_guest_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lastSearchResult = searchViewModel.lastSearchResult
        val resultCount = lastSearchResult?.totalCount ?: 0
        val binding = FragmentSearchResultSaveGuestLoginBinding.bind(view)
        binding.title.text = formatTitle(resultCount)
        binding.fullNameField.setTextFormInputValidator(FullNameFormInputValidator(), true, false, showValidationIcon = false)
        // The validator gets the values sourcePage and feature hold now, which on first creation
        // are the defaults because the onboarding switch comes later.
        binding.emailField.setTextFormInputValidator(
            EmailFormInputValidator(sourcePage, feature), true, false, showValidationIcon = false,
        )
        binding.emailField.addInputFilter(noWhitespaceFilter)
        binding.emailCheckBox.isChecked = true
        // Starts disabled; the observer callback below sets it from the validity reported for both
        // fields.
        binding.saveSearchButton.isEnabled = false
        val allFormFields = listOf(binding.fullNameField, binding.emailField)
        attachFormInputValidityObserver(allFormFields) { isValid ->
            binding.saveSearchButton.isEnabled = isValid
        }

        // The tap is logged and the sheet dismissed before saving, and nothing is saved when the
        // view model holds no query.
        binding.saveSearchButton.setOnClickListener {
            sendEngagementEventAndDismiss("save_search_tap")
            searchViewModel.searchQueryLiveData.value?.let {
                searchViewModel.signInUserAndSaveSearch(
                    binding.emailField.getText(),
                    binding.fullNameField.getText(),
                    sourcePage,
                    feature,
                    it,
                    binding.emailCheckBox.isChecked,
                )
            }
        }
        binding.closeButton.setOnClickListener {
            sendEngagementEventAndDismiss("close_tap")
        }
        binding.skipButton.setOnClickListener {
            sendEngagementEventAndDismiss("see_without_saving_tap")
        }
        if (ViewUtils.isTablet()) {
            setUpTabletView(binding)
        }
        if (surveyViewModel.surveyExperience == SurveyExperience.BottomSheetOnboarding) {
            binding.closeButton.visibility = View.GONE
        }
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShowSetNonDraggable(),
        )
        confettiUtil.celebrateWithConfetti(view as ViewGroup)
        // Runs after the validator setup and before the page view, so the page view and later taps
        // carry the onboarding names.
        if (surveyViewModel.surveyExperience == SurveyExperience.BottomSheetOnboarding) {
            sourcePage = "survey_search_results"
            feature = "in_app_onboarding"
        }
        val data = mapOf(
            "num_matches" to resultCount,
        )
        // Example: 57 matches logs num_matches = 57 under guided_search_results, or
        // survey_search_results in onboarding.
        analytics.trackEvent(PageViewEvent(sourcePage, "page_view", data, feature))
    }

    private fun setUpTabletView(binding: FragmentSearchResultSaveGuestLoginBinding) {
        // Example: on a 2000-pixel-wide screen this is 300 px per side, reused as the save
        // button's side margins above a bottom margin from dipsToPixels(24f).
        val padding = (0.15 * resources.displayMetrics.widthPixels).toInt()
        binding.container.setPadding(padding, 0, padding, 0)
        (binding.saveSearchButton.layoutParams as ConstraintLayout.LayoutParams)
            .setMargins(padding, 0, padding, ViewUtils.dipsToPixels(24f))
    }
}

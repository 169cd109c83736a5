/*
 * Hosts a four-step vehicle survey whose state lives in a view model shared with the host
 * activity. Listeners on each step view pass user input to the view model, and LiveData observers
 * push trims, trim details, valid sections and offer state back into the views. Expanding one
 * section collapses the others through a shared callback and records the open step, which is saved
 * across recreation and used for back-tap analytics. On restore, a one-shot callback refills the
 * forms once trims arrive again.
 */
package com.valrilor.autolist.imco

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentImcoSurveyBinding
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.imco.domain.ContactDataField
import com.valrilor.autolist.imco.domain.SelectedResponses
import com.valrilor.autolist.imco.domain.TrimOption
import com.valrilor.autolist.imco.views.ImcoContactInfoView
import com.valrilor.autolist.imco.views.ImcoSectionView
import com.valrilor.autolist.imco.views.ImcoVehicleDetailsView
import com.valrilor.autolist.imco.views.ImcoVehicleFeaturesView
import com.valrilor.autolist.imco.views.condition.ImcoVehicleConditionView
import com.valrilor.autolist.utils.GlideImageLoader
import com.valrilor.autolist.utils.numbers.NumberUtils
import javax.inject.Inject
import com.bumptech.glide.request.RequestOptions

class ImcoSurveyFragment : BaseFragment() {
    companion object {
        private const val KEY_CURRENT_SECTION = "current_section"
    }

    @Inject
    lateinit var imcoViewModelFactory: ImcoViewModelFactory

    @Inject
    lateinit var imageLoader: GlideImageLoader

    /**
     * Resolved lazily from the activity, so every fragment of that activity shares one instance;
     * the factory is injected in onCreate, so nothing may read viewModel before then.
     */
    private val viewModel: ImcoViewModel by activityViewModels { imcoViewModelFactory }

    /**
     * Set in onViewCreated and cleared in onDestroyView; every access goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentImcoSurveyBinding? = null

    /**
     * Filled by bindViews with +=, so it must be cleared whenever the view is destroyed or a
     * recreated view would add a second set of sections.
     */
    private val sections = mutableListOf<ImcoSectionView>()

    // Tracks which section to expand when the saved state is restored
    private var currentSection = 1

    // Runs once the trims have loaded, to refill the form with the restored selections
    private var onTrimsLoaded: ((SelectedResponses.SelectionsForDisplay) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onViewCreated and onStart, which read viewModel and therefore the
        // injected factory.
        AutoList.getApp()
            .component
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding created here is not kept; onViewCreated binds again to the same root view.
        return FragmentImcoSurveyBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Drops references to the destroyed view's sections so the next bindViews starts from an
        // empty list.
        sections.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the open step is saved; the selections are read back from the view model, which
        // outlives the fragment's view.
        outState.putInt(KEY_CURRENT_SECTION, currentSection)
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, including returns from the background; vehicle may be null, so
        // the id and vin values can be null.
        analytics.trackEvent(
            PageViewEvent(
                "imco_core_flow",
                "page_view",
                mapOf(
                    "imco_version" to "v1",
                    "user_vehicle_id" to viewModel.vehicle?.userVehicleId,
                    "vin" to viewModel.vehicle?.vin,
                ),
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before bindViews and the observers, which all read binding.
        binding = FragmentImcoSurveyBinding.bind(view)

        bindViews()

        viewModel.surveyFetchViewState.observe(
            viewLifecycleOwner,
            ::onSurveyFetchStateChange,
        )

        viewModel.imcoOfferViewState.observe(
            viewLifecycleOwner,
            ::onImcoOfferStateChange,
        )

        // A null value is ignored, so the forms keep their current trim.
        viewModel.trimDetails.observe(
            viewLifecycleOwner,
            {
                if (it != null) onTrimSelected(it)
            },
        )

        viewModel.validSections.observe(
            viewLifecycleOwner,
            ::onValidSectionsUpdated,
        )

        // The callback can be set after observe because LiveData delivers values only once the
        // view lifecycle reaches STARTED.
        if (savedInstanceState != null) {
            // Callbacks need to be set before stored selections occur
            onTrimsLoaded = ::fillTrimFieldsWithSavedSelections
            // getInt returns 0 for a missing key, and expandCurrentSection treats 0 as step 1.
            currentSection = savedInstanceState.getInt(KEY_CURRENT_SECTION)
            analytics.trackEvent(
                AppEvent(
                    "imco_core_flow",
                    "saved_state_restore",
                    "imco_state_restore",
                ),
            )
        }
        // Runs on every view creation: step 1 on a fresh start, the saved step after a restore.
        expandCurrentSection()
    }

    private fun bindViews() {
        binding?.apply {
            yearMakeModelText.text = viewModel.vehicleHeaderText
            vinText.text = getString(R.string.imco_vehicle_vin, viewModel.vehicleVin)
            // The same drawable serves as placeholder and error image, so a missing or failed URL
            // shows the no-vehicle picture.
            imageLoader.loadIntoImageView(
                requireContext(),
                viewModel.imageUrl,
                vehicleImage,
                RequestOptions()
                    .centerCrop()
                    .error(R.drawable.my_garage_no_vehicle_image)
                    .placeholder(R.drawable.my_garage_no_vehicle_image),
            )

            vehicleDetailsSurvey.listener = createDetailsSurveyListener()
            vehicleFeatures.listener = createVehicleFeaturesListener()
            contactInfo.apply {
                listener = createContactInfoListener()
                // Prefills the contact fields from values already held by the view model.
                initializeContactInfoFields(viewModel.contactData)
            }
            // When contact info is already complete, step 4 is hidden and step 3 submits the
            // survey itself.
            setUpStep3Cta(viewModel.isContactInfoComplete)

            sections +=
                detailsSection
            sections += featuresSection
            sections += conditionSection
            sections += contactInfoSection
        }

        // Every section reports its expansion to updateViewsForExpandedSection, which keeps
        // exactly the chosen one open.
        sections.forEach { section ->
            section.expandListener = ImcoSectionView.ExpandListener(::updateViewsForExpandedSection)
        }
    }

    private fun createContactInfoListener(): ImcoContactInfoView.Listener {
        return object : ImcoContactInfoView.Listener {
            override fun onContactDataUpdated(
                field: ContactDataField,
                value: String,
            ) {
                viewModel.onContactInfoUpdated(field, value)
            }

            /**
             * The result of the evaluation request comes back through imcoOfferViewState and
             * drives the submit button's loading state.
             */
            override fun onSubmit() {
                sendTapEvent("imco_step_four")
                binding?.contactInfoSection?.expand(true)
                viewModel.getImcoEvaluation("imco_core_flow")
            }
        }
    }

    private fun createDetailsSurveyListener(): ImcoVehicleDetailsView.Listener {
        return object : ImcoVehicleDetailsView.Listener {
            override fun onTransmissionSelected(index: Int) {
                viewModel.selectTransmissionAtIndex(index)
            }

            override fun onEngineSelected(index: Int) {
                viewModel.selectEngineAtIndex(index)
            }

            override fun onDrivetrainSelected(index: Int) {
                viewModel.selectDrivetrainAtIndex(index)
            }

            override fun onTrimSelected(index: Int) {
                viewModel.selectTrimByIndex(index)
            }

            override fun onMileageUpdated(mileage: String) {
                viewModel.onMileageUpdated(mileage)
            }

            override fun onIsLeasedSelected(isLeased: Boolean) {
                viewModel.onIsLeasedSelected(isLeased)
            }

            /**
             * Opens step 2 unvalidated; updateViewsForExpandedSection then collapses step 1 as
             * validated.
             */
            override fun onSubmitted() {
                binding?.featuresSection?.expand(validated = false)
                sendTapEvent("imco_step_one")
            }
        }
    }

    private fun createVehicleFeaturesListener(): ImcoVehicleFeaturesView.Listener {
        return object : ImcoVehicleFeaturesView.Listener {
            override fun onColorSelected(index: Int) {
                viewModel.selectColorAtIndex(index)
            }

            override fun onFeatureClicked(
                feature: TrimOption,
                isSelected: Boolean,
            ) {
                viewModel.onFeatureSelected(feature, isSelected)
            }

            /**
             * Moves on to step 3 the same way that step 1 moves on to step 2.
             */
            override fun onSubmit() {
                binding?.conditionSection?.expand(false)
                sendTapEvent("imco_step_two")
            }
        }
    }

    /**
     * Any value outside 1 to 4, such as the 0 from a missing saved key, falls back to the details
     * section.
     */
    private fun expandCurrentSection() {
        when (currentSection) {
            1 -> binding?.detailsSection
            2 -> binding?.featuresSection
            3 -> binding?.conditionSection
            4 -> binding?.contactInfoSection
            else -> binding?.detailsSection
        }?.expand(false)
    }

    /**
     * Only the details and features forms are refilled here; the condition and contact views are
     * not.
     */
    private fun fillTrimFieldsWithSavedSelections(selections: SelectedResponses.SelectionsForDisplay) {
        binding?.apply {
            vehicleDetailsSurvey?.fillForm(selections)
            vehicleFeatures?.fillForm(selections)
        }
    }

    private fun onImcoOfferStateChange(imcoOfferState: ImcoViewModel.ImcoOfferState) {
        // Success and both failure states only stop the spinner here; no other screen change
        // happens in this method.
        when (imcoOfferState) {
            ImcoViewModel.ImcoOfferState.SearchOfferLoading -> {
                setSubmitButtonLoading(true)
            }

            is ImcoViewModel.ImcoOfferState.OfferSuccess -> {
                setSubmitButtonLoading(false)
            }

            ImcoViewModel.ImcoOfferState.NoOffer, ImcoViewModel.ImcoOfferState.UnknownError -> {
                setSubmitButtonLoading(false)
            }
        }
    }

    private fun onSurveyFetchStateChange(fetchState: ImcoViewModel.SurveyFetchState) {
        // Other fetch states are ignored; trims and questions are displayed before the restore
        // callback runs, so the forms already have options to select.
        if (fetchState is ImcoViewModel.SurveyFetchState.TrimsQuestionsSuccess) {
            binding?.vehicleDetailsSurvey?.displayTrims(fetchState.trims)
            binding?.vehicleCondition?.displayQuestions(fetchState.imcoQuestions)

            onTrimsLoaded?.let { eachCallback ->
                eachCallback(viewModel.selectionsForDisplay)
            }
            // Cleared after one use, so a later successful fetch does not overwrite edits the user
            // has made since the restore.
            onTrimsLoaded = null
        }
    }

    private fun onTrimSelected(trimDetails: ImcoViewModel.TrimDetails) {
        binding?.apply {
            vehicleDetailsSurvey?.onTrimsSelected(trimDetails)
            vehicleFeatures?.onTrimSelected(trimDetails)
        }
    }

    /**
     * Section ids 1 to 3 gate the submit buttons; for example, [1, 3] enables details and
     * condition and disables features, while the contact step is not handled here.
     */
    private fun onValidSectionsUpdated(validSections: List<Int>) {
        if (validSections.contains(1)) {
            binding?.vehicleDetailsSurvey?.enableSubmitButton()
        } else {
            binding?.vehicleDetailsSurvey?.disableSubmitButton()
        }
        if (validSections.contains(2)) {
            binding?.vehicleFeatures?.enableSubmitButton()
        } else {
            binding?.vehicleFeatures?.disableSubmitButton()
        }
        if (validSections.contains(3)) {
            binding?.vehicleCondition?.enableSubmitButton()
        } else {
            binding?.vehicleCondition?.disableSubmitButton()
        }
    }

    private fun sendTapEvent(stepName: String) {
        analytics.trackEvent(
            EngagementEvent(
                "imco_core_flow",
                stepName,
                "next_tap",
                mapOf("imco_version" to "v1"),
            ),
        )
    }

    /**
     * Matches the button that sent the request: with contact info complete, step 4 is hidden and
     * the condition view submits; otherwise the contact view does.
     */
    private fun setSubmitButtonLoading(isLoading: Boolean) {
        if (viewModel.isContactInfoComplete) {
            binding?.vehicleCondition?.setSubmitButtonLoading(isLoading)
        } else {
            binding?.contactInfo?.setSubmitButtonLoading(isLoading)
        }
    }

    /**
     * The submit listener is set in both cases; only its action and the visibility of step 4
     * depend on hideStep4.
     */
    private fun setUpStep3Cta(hideStep4: Boolean) {
        if (hideStep4) {
            binding?.contactInfoSection?.visibility = View.GONE
            binding?.vehicleCondition?.setUpViewForSurveySubmit()
        }
        binding?.vehicleCondition?.setSubmitListener {
            if (hideStep4) {
                viewModel.getImcoEvaluation("imco_core_flow")
            } else {
                binding?.contactInfoSection?.expand(false)
            }
            sendTapEvent("imco_step_three")
        }
    }

    /**
     * For example, expanding step 3 collapses steps 1 and 2 as validated and step 4 as not
     * validated, leaves step 3 untouched, and saves 3 for restore and back-tap logging.
     */
    private fun updateViewsForExpandedSection(sectionToExpand: Int) {
        currentSection = sectionToExpand
        sections.forEach {
            if (it.sectionId > sectionToExpand) it.collapse(validated = false)
            else if (it.sectionId < sectionToExpand) it.collapse(validated = true)
        }
    }

    /**
     * Public so that code outside the fragment can log a back tap on whichever step is currently
     * open.
     */
    fun logExitAlertEvent() {
        analytics.trackEvent(
            EngagementEvent(
                "imco_core_flow",
                "imco_step_${NumberUtils.getWordFromInt(currentSection)}",
                "back_tap",
                mapOf("imco_version" to "v1"),
            ),
        )
    }
}

package com.valrilor.autolist.imco

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.imco.domain.ContactDataField
import com.valrilor.autolist.imco.domain.EvaluationReport
import com.valrilor.autolist.imco.domain.ImcoQueryVehicle
import com.valrilor.autolist.imco.domain.ImcoQuestion
import com.valrilor.autolist.imco.domain.SelectedResponses
import com.valrilor.autolist.imco.domain.Trim
import com.valrilor.autolist.imco.domain.TrimOption
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ImcoViewModel(
    private val trimsUseCase: GetImcoTrimsUseCase,
    private val questionsUseCase: GetImcoQuestionsUseCase,
    private val getImcoEvaluationUseCase: GetImcoEvaluationUseCase,
    private val storage: LocalStorage,
    private val featureFlagsManager: FeatureFlagsManager,
    savedStateHandle: SavedStateHandle,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel() {

    companion object {
        const val USER_VEHICLE_KEY = "userVehicle"
        const val SELECTED_RESPONSES_KEY = "selected_responses"
        const val SELECTED_RESPONSES_JSON_KEY = "json_selected_responses"
    }

    /**
     * This is null when no vehicle was passed. The text getters below then return "".
     */
    var vehicle = savedStateHandle.get<ImcoQueryVehicle?>(USER_VEHICLE_KEY)

    /**
     * Loading, success or error state of the trims and questions fetch.
     */
    private val mutableSurveyFetchState = MutableLiveData<SurveyFetchState>(SurveyFetchState.Loading)

    val surveyFetchViewState: LiveData<SurveyFetchState> = mutableSurveyFetchState

    /**
     * State of the offer lookup started by getImcoEvaluation().
     */
    private val mutableImcoOfferState = MutableLiveData<ImcoOfferState>()

    val imcoOfferViewState: LiveData<ImcoOfferState> = mutableImcoOfferState

    /**
     * Contains all the details for various input choices for downstream pages
     */
    private val mutableTrimDetails = MutableLiveData<TrimDetails?>()

    val trimDetails: LiveData<TrimDetails?> = mutableTrimDetails

    /**
     * Internal live data which is written to by a coroutine
     * and read-only external live data to avoid typecasting
     */
    private val mutableValidSections = MutableLiveData<List<Int>>()
    val validSections: LiveData<List<Int>> = mutableValidSections
    private var trims: List<Trim> = emptyList()

    /**
     * All of the de-serialized responses so far
     */
    val selectedResponses = SelectedResponses.fromJson(
        savedStateHandle.get<Bundle>(SELECTED_RESPONSES_KEY)
            ?.getString(SELECTED_RESPONSES_JSON_KEY)
    )

    init {
        // Restores the trim details after the view model is recreated from saved state. It posts
        // null when no trim was saved.
        mutableTrimDetails.postValue(selectedResponses.selectedTrim?.let(::TrimDetails))

        // Save the responses as JSON in a bundle whenever the state is saved
        savedStateHandle.setSavedStateProvider(SELECTED_RESPONSES_KEY) {
            val json = selectedResponses.toJson()
            bundleOf(SELECTED_RESPONSES_JSON_KEY to json)
        }

        // Observe section validity to feed our backing LiveData
        viewModelScope.launch(coroutineContext) {
            selectedResponses.validSections.collect {
                mutableValidSections.value = it
            }
        }

        // Fill in the contact data from the stored user
        selectedResponses.setContactDataFieldsFromUser(storage.getUser())
    }

    /**
     * States of the offer lookup.
     */
    sealed class ImcoOfferState {
        data class OfferSuccess(val imcoOffer: ImcoOffer) : ImcoOfferState()
        object SearchOfferLoading : ImcoOfferState()
        object NoOffer : ImcoOfferState()
        object UnknownError : ImcoOfferState()
    }

    /**
     * Stores the offer if the evaluation report has one, then updates the live data for the
     * Fragment to observe.
     */
    private fun handleOfferResponse(
        evaluationReport: EvaluationReport,
        vehicle: ImcoQueryVehicle,
    ) {
        if (evaluationReport.hasOffer) {
            // A missing or non-numeric mileage, such as "12,000", becomes null here and the offer
            // is built with 0.
            val mileage = try {
                selectedResponses.mileage?.toInt()
            } catch (e: NumberFormatException) {
                null
            }
            val offer = ImcoOffer(
                vehicle,
                evaluationReport,
                mileage ?: 0,
                featureFlagsManager.getImcoExpirationDays(),
            )
            // The offer is stored before it is posted, so getOfferSuccess() can later return it
            // for this vehicle.
            storage.saveImcoOffer(offer)
            mutableImcoOfferState.value = ImcoOfferState.OfferSuccess(imcoOffer = offer)
        } else {
            mutableImcoOfferState.value = ImcoOfferState.NoOffer
        }
    }

    fun getImcoEvaluation(sourcePage: String) {
        // Loading is posted before the coroutine starts, so observers see it even if the lookup is
        // slow.
        mutableImcoOfferState.postValue(ImcoOfferState.SearchOfferLoading)
        viewModelScope.launch(coroutineContext) {
            try {
                // Without a vehicle the coroutine ends here and the state stays
                // SearchOfferLoading.
                val vehicle = vehicle ?: return@launch

                val evaluationReport = getImcoEvaluationUseCase.execute(sourcePage, vehicle, selectedResponses)
                handleOfferResponse(evaluationReport, vehicle)
            } catch (e: ApiException) {
                mutableImcoOfferState.value = ImcoOfferState.UnknownError
            }
        }
    }

    fun getImcoSurvey(sourcePage: String) {
        viewModelScope.launch(coroutineContext) {
            val trimsDeferred = async {
                try {
                    // This writes the property, not a local. A vehicle without a VIN gives an
                    // empty trim list rather than an error.
                    trims = vehicle?.vin?.let { vin ->
                        trimsUseCase.execute(vin, sourcePage, "imco_trim_options")
                    } ?: emptyList()
                } catch (e: ApiException) {
                    cancel()
                    mutableSurveyFetchState.value = SurveyFetchState.TrimsQuestionsError
                }
            }

            val questionsDeferred = async {
                try {
                    val conditionReport = questionsUseCase.execute(
                        sourcePage,
                        "imco_consumer_questions",
                    )
                    // Cache the current version
                    selectedResponses.setConditionReportIfNewVersion(conditionReport)
                    // The questions come from the report held by selectedResponses after the
                    // version check, not directly from the fetched one.
                    selectedResponses.conditionReport?.questions ?: emptyList()
                } catch (e: ApiException) {
                    cancel()
                    mutableSurveyFetchState.value = SurveyFetchState.TrimsQuestionsError
                    emptyList()
                }
            }

            // Run simultaneously, but only show results when finished.
            trimsDeferred.await()
            // The names keep the order of the trims property, so an adapter index from this list
            // is also an index into trims for selectTrimByIndex().
            val trims = trims.map { trim -> trim.name }
            // await() rethrows when the questions job was cancelled, so a failed questions fetch
            // ends this coroutine and no success state follows its error. await() above does the
            // same for the trims job.
            val questions = questionsDeferred.await()
            mutableSurveyFetchState.value = SurveyFetchState.TrimsQuestionsSuccess(trims, questions)
        }
    }

    /**
     * If there is a stored offer for the vehicle, posts it as a success.
     */
    fun getOfferSuccess() {
        // Nothing is posted when there is no vehicle or no stored offer for its userVehicleId.
        val vehicle = vehicle ?: return
        storage.getImcoOffer(vehicle.userVehicleId)?.let { offer ->
            mutableImcoOfferState.postValue(ImcoOfferState.OfferSuccess(offer))
        }
    }

    /**
     * The selected responses prepared for display
     */
    val selectionsForDisplay: SelectedResponses.SelectionsForDisplay
        get() = selectedResponses.selectionsForDisplay()

    /**
     * Compose the vehicle text to display for the UI (e.g. "2022 Honda Accord")
     */
    val vehicleHeaderText: String
        get() = vehicle?.run {
            // Null parts are dropped, so a missing make gives "2022 Accord" with no double space.
            listOfNotNull(year.toString(), make, model).joinToString(" ")
        } ?: ""

    val vehicleVin: String
        get() = vehicle?.vin ?: ""

    val imageUrl: String
        get() = vehicle?.stockPhotoUrl ?: ""

    /**
     * The contact data mapped by field
     */
    val contactData: Map<ContactDataField, String>
        get() = selectedResponses.mapContactData().mapNotNull { (field, value) -> value?.let { field to it } }.toMap()

    val isContactInfoComplete get() = selectedResponses.isContactInfoComplete

    fun onContactInfoUpdated(
        field: ContactDataField,
        value: String,
    ) {
        selectedResponses.setContactInfoField(field, value)
    }

    fun onMileageUpdated(mileage: String) {
        selectedResponses.mileage = mileage
    }

    /**
     * Deselecting removes the option from the selected features, so the selection always matches
     * the latest toggle.
     */
    fun onFeatureSelected(trimOption: TrimOption, isSelected: Boolean) {
        if (isSelected) {
            selectedResponses.selectedFeatures.add(trimOption)
        } else {
            selectedResponses.selectedFeatures.remove(trimOption)
        }
    }

    fun onIsLeasedSelected(isLeased: Boolean) {
        selectedResponses.isLeased = isLeased
    }

    /**
     * Option names of a trim, plus its features
     */
    class TrimDetails(
        val engineNames: List<String>,
        val drivetrainNames: List<String>,
        val transmissionNames: List<String>,
        val colorNames: List<String>,
        val features: List<TrimOption>,
    ) {
        constructor(trim: Trim) : this(
            trim.engines.map { it.name },
            trim.drivetrains.map { it.name },
            trim.transmissions.map { it.name },
            trim.exteriorColors.map { it.name },
            trim.features,
        )
    }

    /**
     * The View will pass in selections on device, but we need the models downstream.
     *
     * On error with any selection, reset it.
     */
    fun selectTrimByIndex(adapterIndex: Int) {
        // An index outside the trims list clears both the selected trim and its details instead of
        // throwing. Engine, drivetrain, transmission and color selections are left as they were.
        try {
            trims[adapterIndex].also {
                selectedResponses.selectedTrim = it
                mutableTrimDetails.value = TrimDetails(it)
            }
        } catch (e: IndexOutOfBoundsException) {
            selectedResponses.selectedTrim = null
            mutableTrimDetails.value = null
        }
    }

    fun selectEngineAtIndex(adapterIndex: Int) {
        // With no selected trim, or an index out of range, the engine selection becomes null.
        selectedResponses.selectedEngine = try {
            selectedResponses.selectedTrim?.engines?.get(adapterIndex)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    fun selectDrivetrainAtIndex(adapterIndex: Int) {
        selectedResponses.selectedDrivetrain = try {
            selectedResponses.selectedTrim?.drivetrains?.get(adapterIndex)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    fun selectTransmissionAtIndex(adapterIndex: Int) {
        selectedResponses.selectedTransmission = try {
            selectedResponses.selectedTrim?.transmissions?.get(adapterIndex)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    fun selectColorAtIndex(adapterIndex: Int) {
        selectedResponses.selectedColor = try {
            // Only the color name is stored, unlike the other selections, which keep the model.
            selectedResponses.selectedTrim?.exteriorColors?.get(adapterIndex)?.name
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * States of the trims and questions fetch.
     */
    sealed class SurveyFetchState {
        data class TrimsQuestionsSuccess(
            val trims: List<String>,
            val imcoQuestions: List<ImcoQuestion>,
        ) : SurveyFetchState()

        object Loading : SurveyFetchState()
        object TrimsQuestionsError : SurveyFetchState()
    }
}

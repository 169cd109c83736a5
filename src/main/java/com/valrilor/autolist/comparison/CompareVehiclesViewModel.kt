/*
 * Keeps a list of up to two vehicles picked for comparison, refreshes them with freshly fetched
 * listing data, and streams an AI comparison verdict into observable state. Vehicles are toggled
 * in and out by VIN. loadFullVehiclesForComparison fetches both VINs in parallel and keeps the job
 * so awaitFullVehicleLoad can wait for it. loadAiVerdict builds a prompt from the first two
 * vehicles and appends each streamed piece to a buffer, publishing the growing text. On normal
 * completion it publishes the final text with a random id and logs it.
 */
package com.valrilor.autolist.comparison

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.genai.GenerateAiVerdictUseCase
import com.valrilor.autolist.vdp.FetchVehicleUseCase
import com.valrilor.autolist.vdp.model.VehicleFeatures
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID

class CompareVehiclesViewModel(
  private val fetchVehicleUseCase: FetchVehicleUseCase,
  private val generateAiVerdictUseCase: GenerateAiVerdictUseCase,
  private val comparisonPromptProvider: ComparisonPromptProvider,
  private val comparisonResponseLogger: ComparisonResponseLogger
) : ViewModel() {

  /**
   * Replaced on each loadFullVehiclesForComparison call, so awaitFullVehicleLoad joins only the
   * latest launch; while null, the await returns at once.
   */
  private var fullVehiclesJob: Job? = null

  /**
   * ContentReceived holds all text gathered so far, not only the newest piece. ContentFinal holds
   * the trimmed full text and the id used in the logs.
   */
  sealed class AiVerdictViewState {
    data object Loading : AiVerdictViewState() {
      override fun toString(): String = "Loading"
    }

    data class ContentReceived(val text: String) : AiVerdictViewState()

    data class ContentFinal(val text: String, val responseGuid: String) : AiVerdictViewState()

    data object Error : AiVerdictViewState() {
      override fun toString(): String = "Error"
    }
  }

  /** Logs the prompt, both vehicles and the final response on one line each for later analysis. */
  private fun logForAnalysis(
    responseGuid: String,
    vehicle1: Vehicle,
    vehicle2: Vehicle,
    promptText: String,
    finalResponse: String
  ) {
    // Newlines become spaces so each entry stays on one log line.
    val promptFlattened = promptText.replace("\n", " ")
    val responseFlattened = finalResponse.replace("\n", " ")
    Timber.tag("promptResponseAnalysisTag").d("$responseGuid prompt: $promptFlattened")
    Timber.tag("promptResponseAnalysisTag")
      .d("$responseGuid vehicles: ${toPromptFieldsJson(vehicle1)} ${toPromptFieldsJson(vehicle2)}")
    Timber.tag("promptResponseAnalysisTag").d("$responseGuid response: $responseFlattened")
  }

  private val mutableCompareVehicles = MutableLiveData<List<Vehicle>>(emptyList())
  val compareVehicles: LiveData<List<Vehicle>> = mutableCompareVehicles
  private val mutableAiVerdictViewStateLiveData = MutableLiveData<AiVerdictViewState>()
  val aiVerdictViewStateLiveData: LiveData<AiVerdictViewState> = mutableAiVerdictViewStateLiveData

  /**
   * postValue applies the list later on the main thread, so reading compareVehicles straight after
   * may still show the old list.
   */
  fun resetCompareVehicleList(resetList: List<Vehicle> = emptyList()) {
    mutableCompareVehicles.postValue(resetList)
  }

  /** Builds a JSON-like summary of the vehicle; string fields are quoted, missing ones are null. */
  private fun toPromptFieldsJson(vehicle: Vehicle): String {
    // Takes as many weighted features as there are key features and joins them with ", ", without
    // adding quotes.
    val keyFeaturesText =
      VehicleFeatures.getWeightedFeatures(
          VehicleFeatures.keyFeatures.size,
          vehicle.allFeatures
        )
        .joinToString(", ")

    // A null value prints as a bare null, because let on null yields null. Example: make "Honda"
    // and trim null give "make": "Honda", "trim": null. Values are inserted without escaping.
    val jsonFields =
      "{" +
        "\"year\": ${vehicle.year}, " +
        "\"make\": ${vehicle.make?.let { "\"$it\"" }}, " +
        "\"model\": ${vehicle.model?.let { "\"$it\"" }}, " +
        "\"trim\": ${vehicle.trim?.let { "\"$it\"" }}, " +
        "\"price\": ${vehicle.price}, " +
        "\"mileage\": ${vehicle.mileage}, " +
        "\"dealRating\": ${vehicle.dealRating?.let { "\"$it\"" }}, " +
        "\"condition\": ${vehicle.condition?.let { "\"$it\"" }}, " +
        "\"isSalvage\": ${vehicle.isSalvage}, " +
        "\"hasFrameDamage\": ${vehicle.hasFrameDamage}, " +
        "\"isDamaged\": ${vehicle.isDamaged}, " +
        "\"vehicleDamageCategory\": ${vehicle.vehicleDamageCategory?.let { "\"$it\"" }}, " +
        "\"worstDamage\": ${vehicle.worstDamage?.let { "\"$it\"" }}, " +
        "\"hasVehicleHistory\": ${vehicle.hasVehicleHistory}, " +
        "\"hasTheftHistory\": ${vehicle.hasTheftHistory}, " +
        "\"hasInspectionFailure\": ${vehicle.hasInspectionFailure}, " +
        "\"mpg\": ${vehicle.mpg?.let { "\"$it\"" }}, " +
        "\"ownerCount\": ${vehicle.ownerCount}, " +
        "\"accidentCount\": ${vehicle.accidentCount}, " +
        "\"exteriorColor\": ${vehicle.exteriorColor?.let { "\"$it\"" }}, " +
        "\"city\": ${vehicle.city?.let { "\"$it\"" }}, " +
        "\"state\": ${vehicle.state?.let { "\"$it\"" }}, " +
        "\"keyFeatures\": [$keyFeaturesText]}"

    return jsonFields
  }

  fun addOrRemoveVehicleToCompare(vehicle: Vehicle) {
    // A copy, so the list currently held by the LiveData is not changed in place.
    val mutatedList = ArrayList(mutableCompareVehicles.value.orEmpty())
    // Acts as a toggle. Example: with [A, B], passing A gives [B], while passing C leaves [A, B]
    // because the cap is reached.
    if (!mutatedList.removeIf { it.vin == vehicle.vin } && mutatedList.size < MAX_COMPARE_LIST_SIZE) {
      mutatedList += vehicle
    }

    mutableCompareVehicles.postValue(mutatedList)
  }

  suspend fun awaitFullVehicleLoad() {
    fullVehiclesJob?.join()
  }

  suspend fun awaitFullVehiclesForComparison(sourcePage: String) {
    val vehicles = mutableCompareVehicles.value ?: return
    // Refreshes only when exactly two vehicles are selected.
    if (vehicles.size != MAX_COMPARE_LIST_SIZE) return

    val vins = vehicles.map { it.vin }
    // Waits for both fetches. An ApiException for one VIN falls back to the listed vehicle; any
    // other exception cancels the sibling fetch and propagates.
    val addedVehicles: List<Vehicle> = coroutineScope {
      vins
        .map { vin ->
          async {
            try {
              fetchVehicleUseCase.fetchVehicleByVin(sourcePage, vin)
            } catch (e: ApiException) {
              // Fall back to the vehicle already in the list
              vehicles.firstOrNull { it.vin == vin }
            }
          }
        }
        .awaitAll()
        .filterNotNull()
    }

    // If any result was null and got filtered out, the current list is kept. Setting value
    // directly requires the main thread.
    if (addedVehicles.size == MAX_COMPARE_LIST_SIZE) {
      mutableCompareVehicles.value = addedVehicles
    }
  }

  suspend fun loadAiVerdict(sourcePage: String, feature: String) {
    val vehicles = mutableCompareVehicles.value ?: return
    // Fewer than two vehicles yields Error. Only the first two vehicles are used.
    if (vehicles.size < 2) {
      mutableAiVerdictViewStateLiveData.value = AiVerdictViewState.Error
      return
    }

    val vehicle1 = vehicles[0]
    val vehicle2 = vehicles[1]

    val prompt = comparisonPromptProvider.buildPrompt(vehicle1, vehicle2)

    val promptBuilder = StringBuilder()
    val promptGuid: String = java.util.UUID.randomUUID().toString()

    // onCompletion comes before catch so it sees the failure cause. On failure it does nothing,
    // and catch sets Error instead.
    generateAiVerdictUseCase
      .execute(sourcePage, feature, prompt)
      .onCompletion { cause ->
        if (cause == null) {
          comparisonResponseLogger.logResponse(
            prompt,
            promptGuid,
            promptBuilder.toString(),
            vehicles[0].vin,
            vehicles[1].vin
          )

          // A stream that finishes with only whitespace is treated as an Error.
          if (promptBuilder.toString().isNotBlank()) {
            val finalResult =
              AiVerdictViewState.ContentFinal(
                text = promptBuilder.toString().trim(),
                responseGuid = promptGuid
              )

            mutableAiVerdictViewStateLiveData.value = finalResult

            logForAnalysis(promptGuid, vehicles[0], vehicles[1], prompt, finalResult.text)
          } else {
            mutableAiVerdictViewStateLiveData.value = AiVerdictViewState.Error
          }
        }
      }
      .catch { mutableAiVerdictViewStateLiveData.value = AiVerdictViewState.Error }
      .collect { delta ->
        promptBuilder.append(delta)
        // Publishes the cumulative text after every piece, so observers redraw the whole answer.
        mutableAiVerdictViewStateLiveData.value =
          AiVerdictViewState.ContentReceived(text = promptBuilder.toString())
      }
  }

  /**
   * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
   */
  fun loadFullVehiclesForComparison(sourcePage: String) {
    fullVehiclesJob =
      viewModelScope.launch { awaitFullVehiclesForComparison(sourcePage = sourcePage) }
  }

  /**
   * Posted, so it takes effect on a later main-thread pass rather than immediately.
   */
  fun setAiVerdictLoading() {
    mutableAiVerdictViewStateLiveData.postValue(AiVerdictViewState.Loading)
  }

  companion object {
    const val COMPARE_VEHICLES_KEY = "compare_vehicles"
    /**
     * The selection cap, and also the exact count that awaitFullVehiclesForComparison requires.
     */
    const val MAX_COMPARE_LIST_SIZE = 2
  }
}

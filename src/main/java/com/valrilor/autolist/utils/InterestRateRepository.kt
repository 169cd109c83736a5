/*
 * Keeps annual percentage rates keyed by credit tier. It starts from stored rates, or built-in
 * defaults, and construction starts a refresh from a remote document. The success listener
 * replaces interestRateMap and writes it to storage only when the document holds every default key
 * and each of those values converts to a Float. Every outcome except a null document body is
 * reported as an analytics event. Until a fetch succeeds, readers see the stored or default rates.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent

class InterestRateRepository(
  private val firestoreDocumentFetcher: FirestoreDocumentFetcher,
  private val analytics: Analytics,
  private val storage: LocalStorage,
) {
  /**
   * Besides the fallback rates, this map's key set decides which keys a fetched document must
   * contain and which keys are kept.
   */
  private val defaultInterestRateMap =
    mapOf(
      Pair("excellent", 7.31F),
      Pair("very_good", 8.41F),
      Pair("good", 10.71F),
      Pair("fair", 14.21F),
      Pair("rebuilding", 14.21F),
    )

  var interestRateMap: Map<String, Float>
    private set

  init {
    // An empty stored map counts as missing: ifEmpty turns it into null so the defaults apply.
    interestRateMap = storage.getInterestRates().ifEmpty { null } ?: defaultInterestRateMap
    fetchAndStoreData()
  }

  private fun fetchAndStoreData() {
    firestoreDocumentFetcher
      .getDocument(
        "financial_data",
        "interest_rates",
      )
      .addOnSuccessListener { documentSnapshot ->
        val fireStoreInterestRateMap = documentSnapshot.data
        if (fireStoreInterestRateMap != null) {
          // Extra keys in the document are allowed; getConvertedMap drops them.
          if (fireStoreInterestRateMap.keys.containsAll(defaultInterestRateMap.keys)) {
            val convertedMap = getConvertedMap(fireStoreInterestRateMap)
            // A null here means a required value failed conversion, so the current map and storage
            // stay unchanged.
            if (convertedMap != null) {
              interestRateMap = convertedMap
              storage.putInterestRates(convertedMap)
            }
            analytics.trackEvent(
              AppEvent(
                SOURCE_PAGE,
                "fetch_interest_rates",
                if (convertedMap != null) "success" else "error_converting_data",
              ),
            )
          } else {
            analytics.trackEvent(
              AppEvent(
                SOURCE_PAGE,
                "fetch_interest_rates",
                "missing_credit_score_values",
              ),
            )
          }
        }
      }
      .addOnFailureListener {
        analytics.trackEvent(
          AppEvent(
            SOURCE_PAGE,
            "fetch_interest_rates",
            "failure",
          ),
        )
      }
  }

  private fun getConvertedMap(fireStoreInterestRateMap: Map<String, Any>): Map<String, Float>? {
    val filteredFireStoreInterestRateMap =
      fireStoreInterestRateMap.filterKeys { key -> defaultInterestRateMap.keys.contains(key) }
    return getFloatMap(filteredFireStoreInterestRateMap)
  }

  private fun getFloatMap(
    filteredFireStoreInterestRateMap: Map<String, Any>,
  ): Map<String, Float>? {
    val result = mutableMapOf<String, Float>()
    try {
      // Values must be strings such as "10.71", which becomes 10.71F; any non-String value, even a
      // number, or an unparsable string makes the whole function return null.
      filteredFireStoreInterestRateMap.entries.forEach { entry ->
        result[entry.key] = (entry.value as? String)?.toFloat() ?: return null
      }
    } catch (e: NumberFormatException) { // better error handling here?
      return null
    }
    return result
  }

  companion object {
    private const val SOURCE_PAGE = "interest_rate_repo"
  }
}

package com.valrilor.autolist.core.analytics

import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.Query

/**
 * Creates a snowplow search results page criteria event info map from a query.
 *
 * @param snowplowEnvironmentInfo The environment info for the snowplow event
 * @param resultSetId The result set ID for the search
 * @param zip The ZIP code for the search
 * @param query The search query
 * @param facetCounts The facet counts for available UIC categories
 * @param totalCount The total count of listings for the search
 * @return The snowplow search results page criteria event info map
 */
fun createSnowplowSrpCriteriaEventInfo(
    snowplowEnvironmentInfo: Map<String, Any?>,
    resultSetId: String,
    zip: String,
    query: Query,
    facetCounts: Map<String, Map<String, Int>>?,
    totalCount: Int,
): Map<String, Any> {
    // Create applied UIC (only categories present in query)
    val appliedUic = createAppliedUic(query)

    // Create available UIC (all categories)
    val availableUic = createAvailableUic(facetCounts, query)

    // Extract sort order
    val sortOrder = SearchParams.SORT.extractDisplayLabel(
        query,
    ) ?: "Best match"

    // Extract radius from query
    val radius = query.getParamValue(SearchParams.RADIUS)?.toIntOrNull() ?: 50

    // Create geographic criteria
    val geographicCriteria = mapOf(
        "postalCode" to zip,
        "distance" to mapOf(
            "distance" to radius,
            "units" to "miles",
        ),
    )

    // Convert available UIC to maps
    val availableUicMaps = availableUic.mapValues { it.value.toMap() }

    // Create user interest criteria
    val userInterestCriteria = mapOf(
        "appliedUic" to appliedUic,
        "availableUic" to availableUicMaps,
    )

    // Create srp product count from search data
    val srpProductCount = mapOf(
        "defaultSRPListingCount" to mapOf(
            "localDeliveryListingsCount" to 0,
            "convertListingsCount" to 0,
            "buyOnlineListingsCount" to 0,
            "storeTransferListingsCount" to 0,
            "homeDeliveryListingsCount" to 0,
            "totalListings" to totalCount,
        ),
    )

    // Combine all components
    return mapOf(
        "resultSetId" to resultSetId,
        "sortOrder" to sortOrder,
        "geographicCriteria" to geographicCriteria,
        "userInterestCriteria" to userInterestCriteria,
        "envInfo" to snowplowEnvironmentInfo,
        "srpProductCount" to srpProductCount,
    )
}

/**
 * Creates applied UIC data (only categories present in query).
 */
private fun createAppliedUic(query: Query): Map<String, List<String>> {
    val result = mutableMapOf<String, List<String>>()

    // Use the Query object's built-in multimap access
    query.params.asMap().forEach { (key, values) ->
        findCategoryConfigBy { it.queryKey == key }?.let { config ->
            val trimmedValues = values.toMutableList()
            // Parameters present with no values are skipped, so a category appears in appliedUic
            // only with at least one value.
            if (trimmedValues.isNotEmpty()) {
                // If two query keys resolve to the same uicId, the one iterated last replaces the
                // other.
                result[config.uicId] = trimmedValues
            }
        }
    }

    // Handle special case for dynamic make/model parsing
    handleSpecialCategories(query, result)

    return result
}

/**
 * Creates available UIC data (all categories, with facet data when available).
 */
private fun createAvailableUic(
    facetCounts: Map<String, Map<String, Int>>?,
    query: Query,
): Map<String, UicCategory> {
    // A null map and an empty map both take this branch, so every category is built without counts
    // and the query is not consulted.
    if (facetCounts == null || facetCounts.isEmpty()) {
        // Without facet data, every category is created without facet counts
        val availableCategories = mutableMapOf<String, UicCategory>()

        // Keys are uicId, so if two configs share a uicId, the later one in CATEGORY_CONFIGS
        // replaces the earlier.
        CATEGORY_CONFIGS.forEach { config ->
            availableCategories[config.uicId] = CategoryProcessor.createCategoryWithNoFacets(
                config,
                config.searchParam,
            )
        }

        return availableCategories
    }

    // With facet data, create all categories with their facet counts
    val availableCategories = mutableMapOf<String, UicCategory>()

    // Every config gets an entry even when facetCounts has nothing for it, so availableUic always
    // lists every category.
    CATEGORY_CONFIGS.forEach { config ->
        availableCategories[config.uicId] = CategoryProcessor.createCategoryWithFacets(
            config,
            facetCounts,
            query,
        )
    }
    return availableCategories
}

/**
 * Returns the first category config matching the predicate, or null if none matches.
 */
private fun findCategoryConfigBy(predicate: (CategoryConfig) -> Boolean): CategoryConfig? {
    // This is a linear scan in CATEGORY_CONFIGS order, so when several configs match, the first
    // one wins and reordering the list changes the result.
    for (config in CATEGORY_CONFIGS) {
        if (predicate(config)) {
            return config
        }
    }
    return null
}

/**
 * Handles special category cases that require dynamic parsing.
 */
private fun handleSpecialCategories(query: Query, result: MutableMap<String, List<String>>) {
    // Special case for dynamic make/model parsing
    query.makesModels.values.flatten().let { models ->
        if (models.isNotEmpty()) {
            // This runs after the parameter loop, so it replaces any "35" entry that came from
            // query params; an empty model list leaves that entry untouched.
            result["35"] = models
        }
    }

    // Handle trims from models
    val allTrims = query.makesModels.values.flatten().flatMap { model ->
        query.getTrimsForModel(model).toList()
    }.toList()

    // Trims are collected in model order and duplicates are kept; with no trims, any "23" entry
    // from query params stays.
    if (allTrims.isNotEmpty()) {
        result["23"] = allTrims
    }
}

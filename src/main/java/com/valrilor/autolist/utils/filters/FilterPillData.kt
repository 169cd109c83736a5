/*
 * Builds display pills for the active search filters from a Query, and edits that Query when a
 * pill is removed. createFilterPillListFromQuery stores a Query built from the caller's and
 * settles its location and radius values. It then adds make/model/trim pills, year and price range
 * pills and one pill per other known parameter to an unsorted list. getSortedFilterPillList orders
 * that list by pillPosition and can append a null placeholder. deleteParamFromQueryAtPosition
 * resolves a position in that same sorted list to a param and mutates the stored query, so it only
 * makes sense after createFilterPillListFromQuery has run.
 */
package com.valrilor.autolist.utils.filters

import android.net.Uri

import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.FilterPillTextUtils
import com.valrilor.autolist.utils.FilterTextUtils
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.CoordinateParam
import com.valrilor.autolist.utils.params.MaxParam
import com.valrilor.autolist.utils.params.MinParam
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.RangeLimitParam
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.utils.params.SimpleParam
import com.valrilor.autolist.utils.params.TrimParam

import java.util.SortedMap

/**
 * With alwaysShowLocationPill set, a location pill is kept even when the query has no location,
 * and removing the radius sets it to "any" instead of dropping the location.
 */
class FilterPillData(
    private val alwaysShowLocationPill: Boolean = false
) {
    /**
     * Set to true when a location or radius pill is deleted, or when a radius pill with no text is
     * added. Set back to false when a pill for a limited radius is added.
     */
    var isLocationRemoved: Boolean = false

    /**
     * Refilled from scratch by each createFilterPillListFromQuery call and never sorted in place.
     * Ordering happens only on the copy made by getSortedFilterPillList.
     */
    private val unsortedFilterPillList: MutableList<FilterPillInfo> = mutableListOf()
    /**
     * Replaced on every createFilterPillListFromQuery call; every deletion below acts on this
     * instance, and it is the Query handed back to callers.
     */
    private var query: Query = Query(null as Uri?)

    /**
     * pillPosition is the sort key: make/model pills use their alphabetical index (0, 1, 2…) and
     * the others use getPillWeight. pillText is null for the bare location and radius pills.
     */
    data class FilterPillInfo(
        val param: Param,
        val pillText: String?,
        val pillPosition: Int,
    )

    /**
     * Step order matters: location and radius are settled first, and only then are the pills and
     * the paramList map read from the query. When fromSearchAlert is true, make/model/trim pills
     * are skipped.
     */
    fun createFilterPillListFromQuery(query: Query, fromSearchAlert: Boolean = false) {
        unsortedFilterPillList.clear()
        this.query = Query(query)
        // Has to go before range params,
        // so we can remove radius/location before adding their pills
        updateLocationParams()
        // Reads this.query, the stored instance whose location and radius were just adjusted.
        addMakeModelTrimPills(this.query, fromSearchAlert)
        val paramList = this.query.params.asMap()

        // Year and price get one combined pill each, built from their min/max params.
        // addOtherPills ignores those RangeLimitParam entries, so they are not added twice.
        addRangePill(paramList, SearchParams.YEAR_MIN, SearchParams.YEAR_MAX, SearchParams.YEAR)
        addRangePill(paramList, SearchParams.PRICE_MIN, SearchParams.PRICE_MAX, SearchParams.PRICE)

        addOtherPills(paramList)
    }

    /**
     * The when branches are checked in order, so the equality matches on LOCATION, MAKES, MODELS
     * and RADIUS take precedence over the type branches below them.
     */
    fun deleteParamFromQuery(param: Param) {
        when (param) {
            SearchParams.LOCATION -> {
                isLocationRemoved = true
                removeLocationParams()
            }
            SearchParams.MAKES -> {
                // Models are cleared first through the MODELS branch, then the whole make/model
                // map is emptied.
                deleteParamFromQuery(SearchParams.MODELS)
                query.setMakeModels(mapOf())
            }
            SearchParams.MODELS -> {
                // Only the first make/model pair is touched: that model's trims are cleared and
                // that make's model list is set to empty.
                val (make, model) = query.firstMakeModel
                if (model != null) {
                    query.setModelTrims(model, null)
                }

                if (make != null) {
                    query.addMakeModels(make, listOf())
                }
            }
            is TrimParam -> {
                val modelName = param.modelName
                if (modelName != null) {
                    query.setModelTrims(modelName, null)
                }
            }
            SearchParams.RADIUS -> {
                isLocationRemoved = true
                // With alwaysShowLocationPill, only the radius goes back to "any" and the location
                // stays. Otherwise both are removed, just as for the location pill.
                if (alwaysShowLocationPill) {
                    query.setParam(SearchParams.RADIUS, "any")
                } else {
                    removeLocationParams()
                }
            }
            is MultiOptionsParam -> {
                query.setMultiParam(param, null)
            }
            is RangeParamPair -> {
                query.removeRangeParamPair(param)
            }
            else -> {
                query.setParam(param, null)
            }
        }
    }

    /**
     * position indexes the sorted list with the placeholder appended. Picking that trailing null
     * matches no branch and returns the query unchanged; a position past the end throws.
     */
    fun deleteParamFromQueryAtPosition(position: Int): Query {
        val filterPillList = getSortedFilterPillList(true)
        val param = filterPillList[position]
        when (param?.param) {
            // Could be multiple pills and it shouldn't delete model pills with same make
            SearchParams.MAKES -> if (deleteMakeModelPill(param!!)) return query
            else -> param?.param?.let { deleteParamFromQuery(it) }
        }
        return query
    }

    /**
     * Example: pills with positions 9, 0 and 29 come back as 0, 9, 29, followed by null when
     * shouldAddPlusPill is true. sortBy is stable, so pills with equal positions keep their
     * insertion order.
     */
    fun getSortedFilterPillList(shouldAddPlusPill: Boolean): List<FilterPillInfo?> {
        val filterPillsList = mutableListOf<FilterPillInfo?>()
        filterPillsList.addAll(unsortedFilterPillList)
        if (filterPillsList.size > 1) {
            filterPillsList.sortBy { it?.pillPosition }
        }
        // The null placeholder is appended only when at least one real pill exists.
        if (shouldAddPlusPill && unsortedFilterPillList.isNotEmpty()) {
            filterPillsList.add(null)
        }
        return filterPillsList
    }

    /**
     * Only the first value of the entry is used. If the param has no label for that value, no pill
     * is added.
     */
    private fun setValuePillText(param: Param, entry: Map.Entry<String, Collection<String>>) {
        val paramValue = entry.value.first()
        val paramLabel = param.getLabelFromValue(paramValue)
        if (paramLabel != null) {
            unsortedFilterPillList.add(
                FilterPillInfo(param, getPillText(param, paramLabel), getPillWeight(param))
            )
        }
    }

    /**
     * Passes an empty value, so this only gives useful text for params whose getPillText branch
     * ignores the value, such as MAX_ACCIDENTS.
     */
    private fun setStringPillText(param: Param) {
        unsortedFilterPillList.add(
            FilterPillInfo(param, getPillText(param, ""), getPillWeight(param))
        )
    }

    /**
     * Both a missing radius and "any" count as unlimited.
     */
    private fun hasLimitedRadius(radiusValue: String?): Boolean {
        return radiusValue != null && radiusValue != "any"
    }

    /**
     * The first matching case wins. Example without alwaysShowLocationPill: location "x" with
     * radius "any" loses its location. A missing location or radius clears the location and sets
     * the radius to "any".
     */
    private fun updateLocationParams() {
        val location = query.getParamValue(SearchParams.LOCATION)
        val radius = query.getParamValue(SearchParams.RADIUS)
        // With alwaysShowLocationPill, a missing location becomes "", and the radius is left as it
        // is.
        if (alwaysShowLocationPill && location == null) {
            query.setParam(SearchParams.LOCATION, "")
        } else if (alwaysShowLocationPill && !hasLimitedRadius(radius)) {
            query.setParam(SearchParams.RADIUS, "any")
        } else if (location == null || radius == null) {
            removeLocationParams()
        } else if (radius == "any") {
            query.setParam(SearchParams.LOCATION, null)
        }
    }

    private fun removeLocationParams() {
        query.setParam(SearchParams.LOCATION, null)
        query.setParam(SearchParams.RADIUS, "any")
    }

    /**
     * An empty or missing location gets a pill with null text when alwaysShowLocationPill is set.
     * In every other case the normal value-based pill is tried.
     */
    private fun addLocationPillIfNeeded() {
        if (alwaysShowLocationPill &&
            SearchParams.LOCATION.extractValue(query).isNullOrEmpty()
        ) {
            unsortedFilterPillList.add(
                FilterPillInfo(SearchParams.LOCATION, null, getPillWeight(SearchParams.LOCATION))
            )
        } else {
            addParamToPillList(SearchParams.LOCATION)
        }
    }

    /**
     * Query.getParamFromName returns null for names it does not know, and those entries are
     * skipped. The ignored params get their pills elsewhere, or no pill at all.
     */
    private fun addOtherPills(paramList: Map<String, Collection<String>>) {
        for (entry in paramList) {
            val param = Query.getParamFromName(entry.key) ?: continue
            when (param) {
                is RangeLimitParam,
                is CoordinateParam,
                SearchParams.SORT,
                SearchParams.MAKES,
                SearchParams.MODELS,
                SearchParams.EXCLUDE_NO_PRICE -> {
                    // Ignored
                }

                is MultiOptionsParam -> {
                    // Both the plain and the CGSP variants of features and bed are reported under
                    // the CGSP param, so their text and weight come from it.
                    var multiOptionsParam: MultiOptionsParam = param
                    if (param.name == SearchParams.FEATURES.name ||
                        param.name == SearchParams.FEATURES_CGSP.name
                    ) {
                        multiOptionsParam = SearchParams.FEATURES_CGSP
                    } else if (param.name == SearchParams.BED.name ||
                        param.name == SearchParams.BED_CGSP.name
                    ) {
                        multiOptionsParam = SearchParams.BED_CGSP
                    }

                    val multiOptionsParamPillText = getMultiParamPillText(multiOptionsParam)
                    // An empty text means no selected value had a label, and no pill is added.
                    if (multiOptionsParamPillText.isNotEmpty()) {
                        unsortedFilterPillList.add(
                            FilterPillInfo(
                                multiOptionsParam,
                                multiOptionsParamPillText,
                                getPillWeight(multiOptionsParam)
                            )
                        )
                    }
                }

                // These equality branches come before the SimpleParam branch, so they keep their
                // own handling even if the param is also a SimpleParam.
                SearchParams.LOCATION -> {
                    addLocationPillIfNeeded()
                }
                SearchParams.MAX_ACCIDENTS -> {
                    // A pill appears only when the limit is exactly "0". Any other accident limit
                    // produces no pill.
                    if (query.getParamValue(SearchParams.MAX_ACCIDENTS) == "0") {
                        setStringPillText(param)
                    }
                }
                is SimpleParam -> {
                    addParamToPillList(param)
                }

                SearchParams.RADIUS -> {
                    addRadiusPillIfNeeded(entry)
                }
                // A MILEAGE entry produces a MAX_MILEAGE pill, whose value is read through
                // MAX_MILEAGE.
                SearchParams.MILEAGE -> {
                    val paramValue = SearchParams.MAX_MILEAGE.extractValue(query)
                    if (paramValue != null) {
                        unsortedFilterPillList.add(
                            FilterPillInfo(
                                SearchParams.MAX_MILEAGE,
                                getPillText(SearchParams.MAX_MILEAGE, paramValue),
                                getPillWeight(SearchParams.MAX_MILEAGE)
                            )
                        )
                    }
                }
                else -> {
                    setValuePillText(param, entry)
                }
            }
        }
    }

    /**
     * DRIVELINE shows its raw values joined by commas, with no labels and no getPillText
     * formatting. Other params map each value to a label and drop the ones with none. Example:
     * labels "A" and "B" give getPillText(param, "A, B").
     */
    private fun getMultiParamPillText(param: MultiOptionsParam): String {
        if (param == SearchParams.DRIVELINE) {
            return query.getMultiParamValues(param).joinToString(", ")
        }

        val labels = query.getMultiParamValues(param).mapNotNull {
            param.getLabelFromValue(it)
        }
        val joinedLabels = labels.joinToString(", ")
        return if (joinedLabels.isEmpty()) {
            ""
        } else {
            getPillText(param, joinedLabels)
        }
    }

    /**
     * Pills get positions 0…n-1 in alphabetical make order, so they sort ahead of the weighted
     * pills, whose weights start at 4.
     */
    private fun addMakeModelTrimPills(query: Query, fromSearchAlert: Boolean) {
        if (!fromSearchAlert) {
            val makeModelMap = query.makesModels.toSortedMap()
            val alphabetizedPillTextList = getAlphabetizedPillTextList(makeModelMap, query)
            alphabetizedPillTextList.forEachIndexed { index, makeModelPillText ->
                unsortedFilterPillList.add(
                    FilterPillInfo(
                        SearchParams.MAKES,
                        makeModelPillText,
                        index
                    )
                )
            }
        }
    }

    /**
     * With alwaysShowLocationPill, a location and an unlimited radius produce a radius pill with
     * no text. A limited radius produces a labelled pill instead, whether or not the flag is set.
     */
    private fun addRadiusPillIfNeeded(entry: Map.Entry<String, Collection<String>>) {
        if (alwaysShowLocationPill &&
            query.getParamValue(SearchParams.LOCATION) != null &&
            !hasLimitedRadius(query.getParamValue(SearchParams.RADIUS))
        ) {
            isLocationRemoved = true
            unsortedFilterPillList.add(
                FilterPillInfo(
                    SearchParams.RADIUS,
                    null,
                    getPillWeight(SearchParams.RADIUS)
                )
            )
        } else if (hasLimitedRadius(query.getParamValue(SearchParams.RADIUS))) {
            isLocationRemoved = false
            setValuePillText(SearchParams.RADIUS, entry)
        }
    }

    /**
     * Makes come in key order and models are sorted. Example: Ford→[] plus Honda→[Civic, Accord],
     * where Civic has trims EX and LX and Accord has none, gives "Ford", "Honda Accord", "Honda
     * Civic (2 trims)".
     */
    private fun getAlphabetizedPillTextList(
        makeModelMap: SortedMap<String, List<String>>,
        query: Query
    ): List<String> {
        val makeAndModels = mutableListOf<String>()

        makeModelMap.forEach { (make, models) ->
            // If no models, just add make text
            if (models.isEmpty()) {
                makeAndModels.add(make)
            } else {
                models.sorted().forEach { model ->
                    val trimsForModel = query.getTrimsForModel(model)
                    // If no trims for model, add "make model" text
                    if (trimsForModel.isEmpty()) {
                        makeAndModels.add("$make $model")
                    } else {
                        if (trimsForModel.size == 1) {
                            // If only one trim, append it to "make model" text
                            makeAndModels.add("$make $model ${trimsForModel[0]}")
                        } else {
                            // If more than one trim, just add "(num) trims" text
                            makeAndModels.add("$make $model (${trimsForModel.size} trims)")
                        }
                    }
                }
            }
        }
        return makeAndModels
    }

    /**
     * With both bounds present, one pill uses the pair's display label and the min weight (price
     * 5, year 8). With one bound, its own text and weight are used. No pill is added if the label
     * is null.
     */
    private fun addRangePill(
        paramMap: Map<String, Collection<String>>,
        minParam: MinParam,
        maxParam: MaxParam,
        rangeParamPair: RangeParamPair
    ) {
        when {
            paramMap.containsKey(minParam.name) &&
                paramMap.containsKey(maxParam.name) -> {
                val paramValue = rangeParamPair.extractDisplayLabel(query)
                if (paramValue != null) {
                    unsortedFilterPillList.add(
                        FilterPillInfo(
                            rangeParamPair,
                            paramValue,
                            getPillWeight(minParam)
                        )
                    )
                }
            }

            paramMap.containsKey(minParam.name) -> {
                val minValue = rangeParamPair.extractMinLabel(query)
                if (minValue != null) {
                    unsortedFilterPillList.add(
                        FilterPillInfo(
                            rangeParamPair,
                            getPillText(minParam, minValue),
                            getPillWeight(minParam)
                        )
                    )
                }
            }

            paramMap.containsKey(maxParam.name) -> {
                val maxValue = rangeParamPair.extractMaxLabel(query)
                if (maxValue != null) {
                    unsortedFilterPillList.add(
                        FilterPillInfo(
                            rangeParamPair,
                            getPillText(maxParam, maxValue),
                            getPillWeight(maxParam)
                        )
                    )
                }
            }
        }
    }

    /**
     * Some branches ignore value and return fixed text. Params not listed keep the value unchanged
     * as their text.
     */
    private fun getPillText(param: Param, value: String): String {
        return when (param) {
            SearchParams.LOCATION -> FilterTextUtils.getLocationText(value)
            SearchParams.RADIUS -> FilterPillTextUtils.getRadiusText(value)
            SearchParams.PRICE_MAX -> FilterPillTextUtils.getMaxPriceParamText(value)
            SearchParams.PRICE_MIN -> FilterPillTextUtils.getMinRangeLimitParamText(value)
            SearchParams.YEAR_MAX -> FilterPillTextUtils.getMaxYearParamText(value)
            SearchParams.YEAR_MIN -> FilterPillTextUtils.getMinRangeLimitParamText(value)
            SearchParams.MILEAGE -> FilterPillTextUtils.getMileageText(value)
            SearchParams.MAX_MILEAGE -> FilterPillTextUtils.getMaxMileageText(value)
            SearchParams.EXTERIOR_COLOR -> FilterPillTextUtils.getExteriorColorText(value)
            SearchParams.INTERIOR_COLOR -> FilterPillTextUtils.getInteriorColorText(value)
            SearchParams.DOORS -> FilterPillTextUtils.getDoorsText(value)
            SearchParams.CYLINDERS -> FilterPillTextUtils.getCylindersText(value)
            SearchParams.BED, SearchParams.BED_CGSP -> FilterPillTextUtils.getBedText(value)
            SearchParams.CABIN -> FilterPillTextUtils.getCabinText(value)
            SearchParams.REAR_WHEEL -> FilterPillTextUtils.getRearWheelText(value)
            SearchParams.IS_BUY_HERE_PAY_HERE ->
                FilterPillTextUtils.getInHouseFinancingText()
            SearchParams.CLEAN_TITLE -> FilterPillTextUtils.getCleanTitleText()
            SearchParams.MAX_ACCIDENTS -> FilterPillTextUtils.getNoAccidentsText()
            SearchParams.MAX_OWNERS -> FilterPillTextUtils.getMaxOwnersText(value)
            else -> value
        }
    }

    /**
     * Lower weights sort earlier. MILEAGE and MAX_MILEAGE share 9, unlisted params get 30, and
     * make/model pills bypass this with their index.
     */
    private fun getPillWeight(param: Param): Int {
        return when (param) {
            SearchParams.PRICE_MAX -> 4
            SearchParams.PRICE_MIN -> 5
            SearchParams.IS_BUY_HERE_PAY_HERE -> 6
            SearchParams.YEAR_MAX -> 7
            SearchParams.YEAR_MIN -> 8
            SearchParams.MILEAGE -> 9
            SearchParams.MAX_MILEAGE -> 9
            SearchParams.DOORS -> 10
            SearchParams.BODY_STYLE -> 11
            SearchParams.CATEGORY -> 12
            SearchParams.CLEAN_TITLE -> 13
            SearchParams.MAX_ACCIDENTS -> 14
            SearchParams.MAX_OWNERS -> 15
            SearchParams.TRANSMISSION -> 16
            SearchParams.DRIVELINE -> 17
            SearchParams.GAS_MILEAGE -> 18
            SearchParams.FUEL_TYPE, SearchParams.FUEL_TYPE_CGSP -> 19
            SearchParams.CYLINDERS -> 20
            SearchParams.FEATURES, SearchParams.FEATURES_CGSP -> 21
            SearchParams.CONDITION -> 22
            SearchParams.EXTERIOR_COLOR -> 23
            SearchParams.INTERIOR_COLOR -> 24
            SearchParams.BED, SearchParams.BED_CGSP -> 25
            SearchParams.CABIN -> 26
            SearchParams.REAR_WHEEL -> 27
            SearchParams.LOCATION -> 28
            SearchParams.RADIUS -> 29
            else -> 30
        }
    }

    /**
     * No pill is added when the param has no value in the query.
     */
    private fun addParamToPillList(param: Param) {
        val value = param.extractValue(query)
        if (value != null) {
            unsortedFilterPillList.add(
                FilterPillInfo(param, getPillText(param, value), getPillWeight(param))
            )
        }
    }

    // Removes the make or model of the given pill from the query, matched by the pill's make/model text
    private fun deleteMakeModelPill(filterPillInfo: FilterPillInfo): Boolean {
        // Recreate the make/model text and remove it from query if it matches given text
        filterPillInfo.pillText?.let { makeModelText ->
            val makesToModelsMap = query.makesModels.toSortedMap()
            // Rebuilds the pill text of each make's models and matches it whole. For pill "Ford
            // Escape SE" with Ford → [Escape, F-150], the model found is Escape, which is removed
            // from Ford's list.
            makesToModelsMap.forEach { (make, models) ->
                when {
                    // A make with no models matches only its bare name, and passing null for its
                    // models removes the make.
                    models.isEmpty() && makeModelText == make -> {
                        query.addMakeModels(make, null)
                    }
                    else -> {
                        // Match the model whose own pill text is the given text
                        val model = models.firstOrNull {
                            // Builds the pill text this single model would get, including its trim
                            // suffix, and compares it with the whole pill text.
                            getAlphabetizedPillTextList(sortedMapOf(make to listOf(it)), query).single() == makeModelText
                        }
                        if (makeModelText.startsWith("$make $model")) {
                            val newModels = query.getModels(make).toMutableList()
                            // Remove model from model list
                            newModels.remove(model)

                            // Update query, handle empty by removing models param from query
                            query.addMakeModels(make, newModels.ifEmpty { null })
                        }
                    }
                }
            }
        } ?: return true

        // False means the pill had text and a match was attempted. True is returned only for a
        // pill with null text.
        return false
    }
}

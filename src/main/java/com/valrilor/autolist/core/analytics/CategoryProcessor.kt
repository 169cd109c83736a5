/*
 * Turns a CategoryConfig into a UicCategory whose options map each label to a UicOption holding a
 * facet count, or null when no count applies. Without facets every param label gets a null option;
 * with facets, makes, models and trims read per-make or per-model maps, and other categories match
 * param values against their own facet map.
 */
package com.valrilor.autolist.core.analytics

import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.OptionsParam

object CategoryProcessor {

    fun createCategoryWithNoFacets(categoryConfig: CategoryConfig, param: OptionsParam): UicCategory =
        createOptionsFromParam(param).let { UicCategory(categoryConfig.name, categoryConfig.index, it) }

    fun createCategoryWithFacets(
        categoryConfig: CategoryConfig,
        facetCounts: Map<String, Map<String, Int>>,
        query: Query,
    ): UicCategory {
        val facets = facetCounts[categoryConfig.searchParam.name]
        val param = categoryConfig.searchParam

        // Makes use every facet key as a label; models and trims keep only facets selected by the
        // query, so they can return an empty map instead of the param labels.
        val options = when (categoryConfig.uicId) {
            "30" -> processMakesCategory(facetCounts, param)
            "35" -> processModelsCategory(facetCounts, query)
            "23" -> processTrimsCategory(facetCounts, query)
            else -> facets?.let { processCategoryWithParamLabels(it, param) } ?: createOptionsFromParam(param)
        }

        return UicCategory(categoryConfig.name, categoryConfig.index, options)
    }

    private fun createOptionsFromParam(param: OptionsParam): Map<String, UicOption> {
        return param.labels.associateWith { UicOption(null) }
    }

    /**
     * Keeps inner maps whose outer key, such as "make_models[Honda]", yields a first regex group
     * found in labels; keys that do not match give null and are dropped.
     */
    private fun getFacetDataForGivenKeys(
        facetsMap: Map<String, Map<String, Int>>,
        labels: List<String>,
        queryRegex: Regex,
    ): Collection<Map<String, Int>> {
        return facetsMap
            .filter { (key, _) -> labels.contains(queryRegex.find(key)?.groupValues?.get(1)) }
            .values.toList()
    }

    private fun processCategoryWithParamLabels(
        facets: Map<String, Int>,
        param: OptionsParam,
    ): Map<String, UicOption> {
        // Labels and values are read in parallel by index, so labels must be at least as long as
        // values. Example: labels [Gas, Diesel], values [gas, null], facets {gas=5} give Gas to 5
        // and Diesel to a null option; a value absent from facets counts 0.
        return param.values.mapIndexed { index, value ->
            val label = param.labels[index]
            label to if (value == null) {
                UicOption(null)
            } else {
                val count = facets[value] ?: 0
                UicOption(count)
            }
        }.toMap()
    }

    private fun processMakesCategory(
        facetsMap: Map<String, Map<String, Int>>,
        param: OptionsParam,
    ): Map<String, UicOption> {
        return facetsMap[SearchParams.MAKES.name]?.mapValues { (_, count) ->
            UicOption(count)
        } ?: createOptionsFromParam(param)
    }

    private fun processModelsCategory(
        facetsMap: Map<String, Map<String, Int>>,
        query: Query,
    ): Map<String, UicOption> {
        val makes = query.getMultiParamValues(SearchParams.MAKES)
        val regex = "make_models\\[(.+)]".toRegex()
        val filtered = mutableMapOf<String, Int>()
        // putAll merges the per-make maps, so a model key present under two selected makes keeps
        // the later count.
        for (facetData in getFacetDataForGivenKeys(facetsMap, makes, regex)) {
            filtered.putAll(facetData)
        }
        return filtered.mapValues { (_, count) -> UicOption(count) }
    }

    private fun processTrimsCategory(
        facetsMap: Map<String, Map<String, Int>>,
        query: Query,
    ): Map<String, UicOption> {
        val modelTrims = query.makesModels.values.flatten()
        val regex = "model_trims\\[(.+)]".toRegex()
        val filtered = mutableMapOf<String, Int>()
        for (facetData in getFacetDataForGivenKeys(facetsMap, modelTrims, regex)) {
            filtered.putAll(facetData)
        }
        return filtered.mapValues { (_, count) -> UicOption(count) }
    }
}

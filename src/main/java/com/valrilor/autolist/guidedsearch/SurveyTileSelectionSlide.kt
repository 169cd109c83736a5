/*
 * Provides shared behaviour for survey slides whose tiles toggle values of one multi-option
 * parameter directly in the view model's query. Implementers supply the page name, parameter and
 * view model, and setUpTile wires each tile. With a submit button, the button tracks whether any
 * value is selected; without one, every toggle asks the view model to refresh the result count.
 */
package com.valrilor.autolist.guidedsearch

import com.valrilor.autolist.onboarding.SurveyViewModel
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.views.ALButton
import com.valrilor.autolist.views.SelectableTileView

interface SurveyTileSelectionSlide {
    val sourcePage: String
    val param: MultiOptionsParam
    val surveyViewModel: SurveyViewModel

    val query: Query
        get() = surveyViewModel.query

    val currentSelections: String
        get() {
            val values = query.getMultiParamValues(param)
            val allValues = param.values
            // Returns any when nothing is picked or every option is picked, since neither narrows
            // the search. For example, with options A, B and C, picking A and C gives "A, C",
            // while picking all three gives any.
            return if (values.isNotEmpty() && !values.containsAll(allValues.toList())) {
                values.joinToString()
            } else {
                "any"
            }
        }

    private fun buildTileSelectionListener(
        paramValue: String,
        submitButton: ALButton?,
    ) = { isSelected: Boolean ->
        if (isSelected) {
            query.addMultiParamValue(param, paramValue)
        } else {
            query.removeMultiParamValue(param, paramValue)
        }

        if (submitButton == null) {
            // if no button, notify that page updated
            surveyViewModel.updateSearchResultCount(sourcePage, "guided_search_survey")
        } else {
            submitButton.isEnabled = query.getMultiParamValues(param).isNotEmpty()
        }
    }

    private fun isSelectedInQuery(value: String): Boolean = query.getMultiParamValues(param).contains(value)

    fun setUpTile(
        tile: SelectableTileView,
        paramValue: String,
        submitButton: ALButton? = null,
    ) {
        val onTileSelectionListener = buildTileSelectionListener(paramValue, submitButton)
        // This is read once at setup, so the tile opens showing values already in the query, such
        // as those left from an earlier visit.
        val selectedOnLoad = isSelectedInQuery(paramValue)
        tile.setupTile({ isSelected -> onTileSelectionListener(isSelected) }, selectedOnLoad)
    }
}

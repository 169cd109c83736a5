package com.valrilor.autolist.utils.params

import com.valrilor.autolist.utils.Query

/**
 * MakesModelsParam is a simple override of MultiOptionsParam that ignores the values and labels, and
 * takes its value and label from the first entry of query.getMakesModels
 */
class MakesModelsParam(
    paramName: String,
    defaultLabel: String,
    titleResId: Int,
    values: Array<String>,
    labels: Array<String>
) : MultiOptionsParam(
    paramName,
    defaultLabel,
    titleResId,
    values,
    labels
) {

    override fun extractDisplayLabel(query: Query): String? {
        return extractValue(query)
    }

    override fun extractValue(query: Query): String? {
        val makesModels = query.makesModels
        if (makesModels.isEmpty()) {
            return null
        }
        // Only the first make is used, in the map's iteration order.
        val firstMakeModel = makesModels.entries.first()
        val make: String = firstMakeModel.key
        val modelsList = firstMakeModel.value
        // For example, "Ford" with ["F-150"] gives "Ford F-150", and "Ford" with no models gives
        // "Ford".
        return if (modelsList.isEmpty()) {
            make
        } else make + " " + modelsList.first()
    }

    /**
     * Labels and values are the same string, so both conversions return their input.
     */
    override fun getValueFromLabel(label: String): String? {
        return label
    }

    override fun getLabelFromValue(value: String): String? {
        return value
    }
}

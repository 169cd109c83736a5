/*
 * A filter button that shows an icon, a name and a summary of the current query for one of four
 * survey params: price, body style, year or fuel type. setInitialValues fills the icon and name
 * once, writes the value text and wires the click. updateValueWithQuery can be called again later
 * to refresh only the value text. A tap asks filterViewListener to open the dialog for param. For
 * any other param, the icon and name stay as the layout has them and the value text is empty.
 */
package com.valrilor.autolist.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.ViewParamButtonBinding
import com.valrilor.autolist.filters.FilterView
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.currency.CurrencyUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import java.util.Locale

class ParamButtonView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FilterView(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_param_button, this, true)
    }

    /**
     * A null or non-integer string gives defaultValue, as does a null from formatInt. For example,
     * "abc" falls back, while "25000" is passed to formatInt.
     */
    private fun getFormattedPriceValueText(strValue: String?, defaultValue: String): String {
        // if we have a valid min/max budget value query param then format it, otherwise return 'defaultValue'
        return strValue?.toIntOrNull()?.run { CurrencyUtils.formatInt(this) } ?: defaultValue
    }

    private fun getIconFromParamDrawableRes(): Int? {
        return when (param) {
            SearchParams.PRICE -> R.drawable.price_icon
            SearchParams.BODY_STYLE_SURVEY -> R.drawable.body_style_icon
            SearchParams.YEAR_SURVEY -> R.drawable.year_icon
            SearchParams.FUEL_TYPE_SURVEY -> R.drawable.fuel_icon
            else -> null
        }
    }

    private fun getMultiParamList(query: Query, multiParam: MultiOptionsParam): String {
        val paramValues = query.getMultiParamValues(multiParam)
        if (paramValues.isNotEmpty()) {
            // Each stored value is turned into its display label, and the labels are joined with
            // ", ".
            return paramValues.map { multiParam.getLabelFromValue(it) }.joinToString(", ")
        }
        // This means there are no selected values so fallback to the default Any text.
        return context.getString(R.string.any)
    }
    private fun getNameStringResFromParam(): Int? {
        return when (param) {
            SearchParams.PRICE -> R.string.price_range_title
            SearchParams.BODY_STYLE_SURVEY -> R.string.body_style_label
            SearchParams.YEAR_SURVEY -> R.string.year_label
            SearchParams.FUEL_TYPE_SURVEY -> R.string.fuel_type_label
            else -> null
        }
    }

    /**
     * Joins min and max with a hyphen. A missing min shows "$0" and a missing max shows the any
     * string, so a query with only a max of 30000 gives "$0-" followed by the formatted 30000.
     */
    private fun getPriceText(query: Query): String {
        val fallBackMin = "$0"
        val minBudgetValue = query.getParamValue(SearchParams.PRICE_MIN)
        val minPriceText = getFormattedPriceValueText(minBudgetValue, fallBackMin)

        val fallBackMax = context.getString(R.string.any)
        val maxBudgetValue = query.getParamValue(SearchParams.PRICE_MAX)
        val maxPriceText = getFormattedPriceValueText(maxBudgetValue, fallBackMax)

        return "$minPriceText-$maxPriceText"
    }

    private fun getValueTextFromQuery(query: Query): String {
        return when (param) {
            SearchParams.PRICE -> getPriceText(query)
            SearchParams.BODY_STYLE_SURVEY -> getMultiParamList(query, SearchParams.BODY_STYLE_SURVEY)
            SearchParams.YEAR_SURVEY -> getYearText(query)
            SearchParams.FUEL_TYPE_SURVEY -> getMultiParamList(query, SearchParams.FUEL_TYPE_SURVEY)
            else -> ""
        }
    }

    private fun getYearText(query: Query): String {
        // Default fallbacks in case the query values are null.
        val fallbackMinYear = context.getString(R.string.welcome_survey_min_vehicle_year) + " - "
        // A present min year such as 2015 becomes "2015-", directly followed by the max. A missing
        // one uses the resource text plus " - ".
        val min = query.getParamValue(SearchParams.YEAR_MIN)?.let { "$it-" } ?: fallbackMinYear

        val fallbackMaxYear = context.getString(R.string.any)
        // The max year is used as stored, with no formatting.
        val max = query.getParamValue(SearchParams.YEAR_MAX) ?: fallbackMaxYear
        var formattedValue = min + max

        val conditions = query.getMultiParamValues(SearchParams.CONDITION)
        // If they selected new condition, we want to append the value to the year text.
        if (conditions.contains("new")) {
            val condition = context.getString(R.string.new_condition).uppercase(Locale.ROOT)
            formattedValue += " ($condition)"
        }

        return formattedValue
    }

    override fun setInitialValues(query: Query) {
        val binding = ViewParamButtonBinding.bind(this)
        val paramIcon = getIconFromParamDrawableRes()
        if (paramIcon != null) {
            binding.paramIcon.setImageDrawable(context.getDrawable(paramIcon))
        }

        val paramName = getNameStringResFromParam()
        if (paramName != null) {
            binding.paramNameText.text = context.getString(paramName)
        }
        updateValueWithQuery(query)

        // The click listener is set here, so the button responds to taps only after its initial
        // values are applied.
        setOnClickListener { onParamButtonClicked() }
    }

    fun updateValueWithQuery(query: Query) {
        val binding = ViewParamButtonBinding.bind(this)
        binding.paramValueText.text = getValueTextFromQuery(query)
    }

    private fun onParamButtonClicked() {
        // A null param makes the tap do nothing.
        param?.let { filterViewListener?.showParamDialog(it) }
    }
}

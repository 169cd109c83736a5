/*
 * Builds the display labels for search filter pills. Most labels fill an app string resource, read
 * through the application context, with the given value. Mileage values are digit-grouped before
 * they are inserted, and an owner count of one gets its own wording.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import java.text.DecimalFormat

object FilterPillTextUtils {

    private fun formatMileageText(valueText: String?): String {
        // The pattern has no fraction digits, so decimals are rounded away: 25000.7 gives
        // "25,001".
        val formatter = DecimalFormat("###,###")
        val formattedMileage = formatter.format(valueText?.toDouble())
        return AutoList.getAppContext().getString(R.string.filter_pill_mileage, formattedMileage)
    }

    fun getCleanTitleText(): String =
        AutoList.getAppContext().getString(R.string.clean_title)

    fun getInHouseFinancingText(): String =
        AutoList.getAppContext().getString(R.string.filter_pill_in_house_financing)

    /**
     * The pill shows the mileage label's underlying value, looked up through SearchParams.MILEAGE,
     * rather than the label itself.
     */
    fun getMileageText(selectedLabel: String): String =
        formatMileageText(SearchParams.MILEAGE.getValueFromLabel(selectedLabel))

    fun getMaxMileageText(valueText: String): String =
        formatMileageText(valueText)

    /**
     * Unlike the other labels, this resource text is passed through StringUtils.capitalizeWords
     * before it is returned.
     */
    fun getNoAccidentsText(): String {
        val noAccidents = AutoList.getAppContext().getString(R.string.no_accidents)
        return StringUtils.capitalizeWords(noAccidents)
    }

    fun getRadiusText(radius: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_radius, radius)

    /**
     * The plus resource is appended directly with no separator, so "5" becomes "5" followed by
     * that string.
     */
    fun getMinRangeLimitParamText(rangeValue: String): String {
        return rangeValue + AutoList.getAppContext().getString(R.string.plus)
    }
    fun getMaxPriceParamText(maxPrice: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_max_price, maxPrice)

    fun getMaxYearParamText(maxYear: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_max_year, maxYear)

    fun getMaxOwnersText(value: String): String =
        if (value == "1") {
            AutoList.getAppContext().getString(R.string.single_owner)
        } else {
            AutoList.getAppContext().getString(R.string.owners_max, value)
        }

    fun getInteriorColorText(interiorColors: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_interior_color, interiorColors)

    fun getExteriorColorText(exteriorColors: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_exterior_color, exteriorColors)

    fun getDoorsText(doorInput: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_doors, doorInput)

    fun getCylindersText(cylindersInput: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_cylinders, cylindersInput)

    fun getBedText(bedInput: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_bed, bedInput)

    fun getRearWheelText(rearWheelInput: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_rear_wheel, rearWheelInput)

    fun getCabinText(cabinInput: String): String =
        AutoList.getAppContext().getString(R.string.filter_pill_cabin, cabinInput)
}

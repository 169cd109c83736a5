/*
 * Builds the ordered list of slides for the welcome survey, where each slide pairs a freshly
 * created content view with title and subtitle string resources and back, skip and skip-to
 * settings. The init block calls the private builder methods once each, so the order of the add
 * calls is the order of the slides. The data query prefills two slides: the address on the
 * location slide and the price on the max price slide. Location utilities are passed both to the
 * address lookup and to the location view itself.
 */
package com.valrilor.autolist.views.surveyviews.welcome

import android.content.Context

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.databinding.WelcomeSurveyMaxPriceLayoutBinding
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.views.surveyviews.SurveySlideConfig

class WelcomeSurvey(
    context: Context,
    dataQuery: Query,
    locationUtils: LocationUtils,
    private val featureFlagsManager: FeatureFlagsManager
) {
    val slides = ArrayList<SurveySlideConfig>()

    /**
     * The add order does not follow the order in which the builders are declared; for example,
     * trade-in is added before trade-in info, so the trade-in slide's skip target applies before
     * the info slide is reached.
     */
    init {
        slides.add(getLocationSlideConfig(context, locationUtils, dataQuery))
        slides.add(getVehicleAgeSlideConfig(context))
        slides.add(getMaxPriceSlideConfig(context, dataQuery.getParamValue(SearchParams.PRICE_MAX)))
        slides.add(getTradeInSlideConfig(context))
        slides.add(getTradeInInfoSlideConfig(context))
        slides.add(getEstimateSlideConfig(context))
        slides.add(getEmailEstimateSlideConfig(context))
        slides.add(getListimateSlideConfig(context))
    }

    private fun getLocationSlideConfig(context: Context, locationUtils: LocationUtils, dataQuery: Query): SurveySlideConfig {
        val query: Query = dataQuery
        // When the query yields no address, the location view is left without a preset address and
        // the user starts from an empty entry.
        val address = locationUtils.getAddressFromQuery(query)
        val locationContentView = SurveyLocationContentView(context, locationUtils = locationUtils)
        if (address != null) {
            locationContentView.setAddress(address)
        }

        return SurveySlideConfig(
                title = R.string.welcome_survey_location_title,
                subtitle = null,
                layout = locationContentView,
                showBackButton = false,
                showSkipButton = false
        )
    }

    private fun getVehicleAgeSlideConfig(context: Context): SurveySlideConfig {
        // Unlike the location and max price slides, this view takes nothing from the query; its
        // constructor sets the slider to its full range, from 1989 to next calendar year.
        val vehicleAgeContentView = SurveyYearFilterContentView(context)

        return SurveySlideConfig(
                title = R.string.welcome_survey_vehicle_age_title,
                subtitle = null,
                layout = vehicleAgeContentView,
                showBackButton = false
        )
    }

    private fun getMaxPriceSlideConfig(context: Context, maxPrice: String?): SurveySlideConfig {
        val maxPriceContentView = SurveyMaxPriceContentView(context)
        // bind wraps the view that already exists rather than inflating a new layout, so the ids
        // of the max price layout must be found inside maxPriceContentView.
        val maxPriceFieldBinding = WelcomeSurveyMaxPriceLayoutBinding.bind(maxPriceContentView)

        // The query's PRICE_MAX string is shown exactly as given, so a query value of "18000"
        // shows 18000; with no value the field starts at 25000.
        maxPriceFieldBinding.maxPriceField.setText(maxPrice ?: "25000")

        return SurveySlideConfig(
                title = R.string.welcome_survey_max_price_title,
                subtitle = null,
                layout = maxPriceContentView,
                showBackButton = false,
                showSkipButton = false
        )
    }

    private fun getTradeInInfoSlideConfig(context: Context): SurveySlideConfig {
        val tradeInInfoContentView = SurveyTradeInInfoView(context)

        return SurveySlideConfig(
                title = R.string.welcome_survey_trade_in_info_title,
                subtitle = R.string.welcome_survey_trade_in_info_subtitle,
                layout = tradeInInfoContentView,
                showBackButton = false
        )
    }

    private fun getTradeInSlideConfig(context: Context): SurveySlideConfig {
        val tradeInContentView = SurveyTradeInContentView(context)

        // This is the only slide that sets onSubmitSkipTo, here to "end_survey".
        return SurveySlideConfig(
                title = R.string.welcome_survey_trade_in_title,
                subtitle = R.string.welcome_survey_trade_in_subtitle,
                layout = tradeInContentView,
                showBackButton = false,
                onSubmitSkipTo = "end_survey"
        )
    }

    private fun getEstimateSlideConfig(context: Context): SurveySlideConfig = SurveySlideConfig(
            title = R.string.welcome_survey_mmyt_voc_title,
            subtitle = R.string.welcome_survey_mmyt_voc_subtitle,
            layout = SurveyEstimateContentView(context),
            showBackButton = false,
            showSkipButton = false
    )

    /**
     * No title or subtitle is passed, so this slide uses whatever defaults SurveySlideConfig
     * declares for them.
     */
    private fun getListimateSlideConfig(context: Context): SurveySlideConfig = SurveySlideConfig(
            layout = SurveyListimateContentView(context),
            showBackButton = false,
            showSkipButton = false
    )

    /**
     * Only a title is given here; the subtitle falls back to the SurveySlideConfig default.
     */
    private fun getEmailEstimateSlideConfig(context: Context) = SurveySlideConfig(
            title = R.string.welcome_survey_what_we_found_title,
            layout = SurveyEmailEstimateContentView(context),
            showBackButton = false,
            showSkipButton = false
    )
}

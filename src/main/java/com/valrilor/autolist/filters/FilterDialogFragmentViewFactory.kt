/*
 * Picks and builds the filter view for one search param, then initializes it with the param, the
 * current query and a title. createFilterView tests its branches in order and stops at the first
 * match, mostly by comparing param names but sometimes by comparing the param itself. Several
 * related params lead to the same grouped view, and createFilterTitle gives those params a shared
 * title. A separate helper joins the make, model and body style labels from a query into one
 * sentence.
 */
package com.valrilor.autolist.filters

import android.content.Context

import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param

import java.util.Locale

object FilterDialogFragmentViewFactory {
    /**
     * The trailing also runs initializeFilterView on whichever view a branch returned, so every
     * branch, the placeholder included, gets the same param, query and title.
     */
    fun createFilterView(context: Context, param: Param, query: Query, fromSearchFilters: Boolean): FilterView =
        when {
            // Compared by equality rather than by name, and placed first so this survey param gets
            // the grouped year view even if its name would also match a later branch.
            param == SearchParams.YEAR_SURVEY -> GroupYearFilterView(context)
            // Three price-related names share one grouped price view; createFilterTitle gives only
            // PRICE and IS_BUY_HERE_PAY_HERE the price title, so PRICE_FILTERS gets a title built
            // from its name.
            param.name == SearchParams.PRICE.name ||
                param.name == SearchParams.PRICE_FILTERS.name ||
                param.name == SearchParams.IS_BUY_HERE_PAY_HERE.name ->
                GroupPriceFilterView(context)
            param.name == SearchParams.YEAR.name -> YearFilterView(context)
            param.name == SearchParams.MAX_MILEAGE.name -> MileageFilterView(context)
            // Radius, gas mileage and sort share the single-selection view and pass only the
            // fromFilters flag by name.
            listOf(
                SearchParams.RADIUS.name,
                SearchParams.GAS_MILEAGE.name,
                SearchParams.SORT.name,
            ).contains(param.name) ->
                SingleSelectionFilterView(context, fromFilters = fromSearchFilters)
            // Category uses the same view type but passes every constructor argument positionally,
            // with fromSearchFilters last.
            param.name == SearchParams.CATEGORY.name ->
                SingleSelectionFilterView(context, null, 0, false, fromSearchFilters)
            // These equality checks on the survey variants come before the grouped name branches
            // below, so these two variants get a checkbox view with loading mode turned off.
            param == SearchParams.BODY_STYLE_SURVEY || param == SearchParams.FUEL_TYPE_SURVEY ->
                MultiSelectCheckboxFilterView(
                    context,
                    fromSearchFilters = fromSearchFilters,
                    isLoadingMode = false,
                )
            // Each vehicle-history param builds the same grouped view on its own, and all three
            // share the vehicle history title.
            param.name == SearchParams.CLEAN_TITLE.name -> GroupVehicleHistoryView(context)
            param.name == SearchParams.MAX_ACCIDENTS.name -> GroupVehicleHistoryView(context)
            param.name == SearchParams.MAX_OWNERS.name -> GroupVehicleHistoryView(context)
            listOf(
                SearchParams.MAKES.name,
                SearchParams.MODELS.name,
            ).contains(param.name) ->
                MakeModelFilterView(context, fromSearchFilters = fromSearchFilters)
            // Any of the three truck params builds one view that holds all three as configs, so
            // asking for CABIN still gives bed, cabin and rear wheel, in the listed order.
            listOf(
                SearchParams.BED_CGSP.name,
                SearchParams.CABIN.name,
                SearchParams.REAR_WHEEL.name,
            ).contains(param.name) -> {
                GroupMultiSelectFilterView(
                    context,
                    configObjects = listOf(
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.BED_CGSP,
                            context.getString(R.string.bed_type_label),
                        ),
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.CABIN,
                            context.getString(R.string.cabin_type_label),
                        ),
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.REAR_WHEEL,
                            context.getString(R.string.rear_wheel_label),
                        ),
                    ),
                )
            }
            // In the engine group, only the cylinders config passes expandDefault = true.
            listOf(
                SearchParams.FUEL_TYPE_CGSP.name,
                SearchParams.CYLINDERS.name,
            ).contains(param.name) -> {
                GroupMultiSelectFilterView(
                    context,
                    configObjects = listOf(
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.FUEL_TYPE_CGSP,
                            context.getString(R.string.fuel_type_label),
                        ),
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.CYLINDERS,
                            context.getString(R.string.cylinders_label),
                            expandDefault = true,
                        ),
                    ),
                )
            }
            // Doors is listed before body style and is the only config in this group with
            // expandDefault = true.
            listOf(
                SearchParams.BODY_STYLE.name,
                SearchParams.DOORS.name,
            ).contains(param.name) -> {
                GroupMultiSelectFilterView(
                    context,
                    configObjects = listOf(
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.DOORS,
                            context.getString(R.string.door_count_label),
                            expandDefault = true,
                        ),
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.BODY_STYLE,
                            context.getString(R.string.body_types_label),
                        ),
                    ),
                )
            }
            // Colors is the only grouped view here that passes fromSearchFilters on, and both of
            // its configs pass expandDefault = true.
            listOf(
                SearchParams.EXTERIOR_COLOR.name,
                SearchParams.INTERIOR_COLOR.name,
            ).contains(param.name) -> {
                GroupMultiSelectFilterView(
                    context,
                    configObjects = listOf(
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.EXTERIOR_COLOR,
                            context.getString(R.string.exterior_label),
                            expandDefault = true,
                        ),
                        GroupMultiSelectFilterView.MultiSelectConfig(
                            SearchParams.INTERIOR_COLOR,
                            context.getString(R.string.interior_label),
                            expandDefault = true,
                        ),
                    ),
                    fromSearchFilters = fromSearchFilters,
                )
            }
            // Params with no branch above, such as DRIVELINE and FEATURES_CGSP, which appear only
            // in createFilterTitle, get a checkbox view here if they are a MultiOptionsParam and a
            // placeholder otherwise.
            param is MultiOptionsParam ->
                MultiSelectCheckboxFilterView(
                    context,
                    fromSearchFilters = fromSearchFilters,
                )
            else -> PlaceholderFilterView(context)
        }.also { it.initializeFilterView(param, query, createFilterTitle(param, context)) }

    // Turns e.g. "some_param_name" into "Some Param Name"
    private fun paramNameToTitle(param: Param): String {
        // Splits on every underscore, so a doubled underscore leaves an empty word and two spaces,
        // as in "a__b" to "A  B"; titlecase uses the device's default locale.
        return param.name
            .split('_')
            .joinToString(separator = " ") { word ->
                word.replaceFirstChar { it.titlecase(Locale.getDefault()) }
            }
    }

    private fun createFilterTitle(param: Param, context: Context): String {
        // Matches by name, so grouped params share one title whichever of them opened the view,
        // and any name not listed falls back to paramNameToTitle.
        return when (param.name) {
            // YEAR_SURVEY gets the same year range title as YEAR even though createFilterView
            // gives it a different view.
            SearchParams.YEAR.name, SearchParams.YEAR_SURVEY.name ->
                context.getString(R.string.year_range_title)
            SearchParams.PRICE.name, SearchParams.IS_BUY_HERE_PAY_HERE.name ->
                context.getString(R.string.price_range_title)
            SearchParams.MAX_MILEAGE.name -> context.getString(R.string.max_mileage_title)
            SearchParams.RADIUS.name -> context.getString(R.string.search_distance)
            SearchParams.GAS_MILEAGE.name -> context.getString(R.string.filter_mpg_label)
            SearchParams.CATEGORY.name -> context.getString(R.string.vehicle_category_label)
            SearchParams.MAKES.name -> context.getString(R.string.select_make_title)
            SearchParams.MODELS.name -> context.getString(R.string.select_model_title)

            SearchParams.SORT.name -> context.getString(R.string.sort_menu_title)
            SearchParams.DRIVELINE.name -> context.getString(R.string.driveline_label)
            SearchParams.BED_CGSP.name, SearchParams.CABIN.name, SearchParams.REAR_WHEEL.name ->
                context.getString(R.string.truck_options_label)
            SearchParams.FUEL_TYPE_CGSP.name, SearchParams.CYLINDERS.name ->
                context.getString(R.string.engine_and_fuel_title)
            SearchParams.BODY_STYLE.name, SearchParams.DOORS.name ->
                context.getString(R.string.body_styles_label)
            SearchParams.FEATURES_CGSP.name -> context.getString(R.string.features_options_label)
            SearchParams.EXTERIOR_COLOR.name, SearchParams.INTERIOR_COLOR.name ->
                context.getString(R.string.colors_label)
            SearchParams.CLEAN_TITLE.name, SearchParams.MAX_ACCIDENTS.name, SearchParams.MAX_OWNERS.name ->
                context.getString(R.string.vehicle_history_header)
            else -> paramNameToTitle(param)
        }
    }

    /** "<make> <model> is not available as a <body style>", the labels taken from the query. */
    fun createMakeModelBodyStyleCollisionDescription(context: Context, query: Query): String =
        listOf(
            SearchParams.MAKE.extractDisplayLabel(query),
            SearchParams.MODEL.extractDisplayLabel(query),
            context.getString(R.string.is_not_available_as_a),
            SearchParams.BODY_STYLE.extractDisplayLabel(query),
        ).joinToString(" ")
}

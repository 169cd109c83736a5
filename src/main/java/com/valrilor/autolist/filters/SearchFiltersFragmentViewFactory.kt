/*
 * Builds the filter screen's section views from a list of section configs, with one filter view
 * per param in each section. For each param, createFilterView first matches the param against
 * known SearchParams constants to pick a view class. Unmatched params fall back by type to a
 * checkbox list when they are MultiOptionsParam, and to a placeholder otherwise. Every view is
 * then initialized with its param, the current query and a title from createFilterTitle. All
 * sections share the same listener and source page, so a change in any section reaches one
 * listener.
 */
package com.valrilor.autolist.filters

import android.content.Context
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param

object SearchFiltersFragmentViewFactory {

    /**
     * Output keeps the configs' order, one section view per config; an empty config list gives an
     * empty list.
     */
    fun buildFilterSectionViews(
        context: Context,
        query: Query,
        filterSectionConfigs: List<FilterSectionConfig>,
        filterViewListener: FilterView.FilterViewListener,
        sourcePage: String,
    ): List<FilterSectionView> = filterSectionConfigs.map { section ->
        FilterSectionView(
            ctx = context,
            filterViews = section.params.map { param -> createFilterView(context, param, query) },
            sectionTitle = context.getString(section.headerRes),
            defaultToExpanded = section.isAlwaysOpen,
            query = query,
            configureForExplorePage = section.exploreFilterOpenState,
            hideTitle = section.hideTitle
        ).apply {
            this.sourcePage = sourcePage
            setFilterViewListener(filterViewListener)
        }
    }

    private fun createFilterView(
        context: Context,
        param: Param,
        query: Query,
    ): FilterView = when (param) {
        // Constants listed in these branches get their listed view even if they are also
        // MultiOptionsParam, because the type check only runs in the final else branch.
        SearchParams.GAS_MILEAGE,
        SearchParams.LOCATION,
        SearchParams.RADIUS,
        SearchParams.SORT,
        SearchParams.CATEGORY,
        SearchParams.MAKES,
        SearchParams.MODELS,
        SearchParams.TRIM -> SingleSelectionLauncherView(context)

        SearchParams.YEAR -> YearFilterView(context)

        SearchParams.PRICE,
        SearchParams.PRICE_FILTERS,
        SearchParams.IS_BUY_HERE_PAY_HERE -> GroupPriceFilterView(context)

        SearchParams.EXCLUDE_NO_PRICE -> ToggleFilterView(context)

        SearchParams.CLEAN_TITLE -> GroupVehicleHistoryView(context)

        SearchParams.MAX_MILEAGE -> MileageFilterView(context)

        SearchParams.DOORS,
        SearchParams.CYLINDERS,
        SearchParams.INTERIOR_COLOR,
        SearchParams.EXTERIOR_COLOR -> MultiSelectGridFilterView(context, null, 0, true)

        else -> when (param) {
            is MultiOptionsParam -> MultiSelectCheckboxFilterView(context, null, 0, false, true).apply {
                overscrollEnabled = false
            }
            else -> PlaceholderFilterView(context)
        }
    }.apply {
        // Runs on whichever view the branches produced, so every filter view is initialized the
        // same way before it goes into a section.
        initializeFilterView(param, query, createFilterTitle(param, context))
    }

    /**
     * Params with no case here, such as LOCATION, RADIUS or MAKES, get an empty title, while PRICE
     * and PRICE_FILTERS share one title.
     */
    private fun createFilterTitle(param: Param, context: Context): String = when (param) {
        SearchParams.YEAR -> context.getString(R.string.year_range_title)
        SearchParams.PRICE,
        SearchParams.PRICE_FILTERS -> context.getString(R.string.price_range_title)
        SearchParams.MAX_MILEAGE -> context.getString(R.string.max_mileage_title)
        SearchParams.CATEGORY -> context.getString(R.string.vehicle_category_label)
        SearchParams.FUEL_TYPE -> context.getString(R.string.fuel_type_label)
        SearchParams.CYLINDERS -> context.getString(R.string.cylinders_label)
        SearchParams.SORT -> context.getString(R.string.sort_menu_title)
        SearchParams.GAS_MILEAGE -> context.getString(R.string.filter_mpg_label)
        SearchParams.BODY_STYLE -> context.getString(R.string.body_types_label)
        SearchParams.BED -> context.getString(R.string.bed_type_label)
        SearchParams.CABIN -> context.getString(R.string.cabin_type_label)
        SearchParams.REAR_WHEEL -> context.getString(R.string.rear_wheel_label)
        SearchParams.DOORS -> context.getString(R.string.door_count_label)
        SearchParams.INTERIOR_COLOR -> context.getString(R.string.interior_label)
        SearchParams.EXTERIOR_COLOR -> context.getString(R.string.exterior_label)
        else -> ""
    }
}

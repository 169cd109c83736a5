/*
 * Shows four horizontal lists of preset searches (popular categories, body styles, price ranges
 * and make/model pairs) and turns a tap on any item into a search-results screen. Each adapter's
 * callback reaches searchWithParams or searchWithMakeModel. Both start from
 * getQueryWithLocationAndRadius, add the tapped value, log an engagement event tagged with the
 * source page given to newInstance, and pass the query to sendIntentToSrp. locationUtils is
 * injected in onCreate, before any tap can reach these methods.
 */
package com.valrilor.autolist.filters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentSearchCategoryBinding
import com.valrilor.autolist.filters.MakeModelCategoryAdapter.MakeModelItem
import com.valrilor.autolist.filters.SearchCategoryAdapter.CategoryItem
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import javax.inject.Inject

class SearchCategoryFragment : BaseFragment() {

    companion object {
        /**
         * Stores the caller's page name under the key the analytics calls read back; a fragment
         * made without this factory reports an empty source page.
         */
        fun newInstance(sourcePage: String) = SearchCategoryFragment().apply {
            arguments = Bundle().apply {
                putString("source_page_key", sourcePage)
            }
        }
    }

    @Inject
    lateinit var locationUtils: LocationUtils

    /**
     * One decoration instance is added to all four lists; it keeps no state of its own, so it can
     * be shared.
     */
    private val itemDecoration = CategoryItemDecoration()

    /**
     * Each entry pairs a display string and icon with the raw body-style value that becomes the
     * search parameter on tap.
     */
    private fun getBodyStyleList() = listOf(
        CategoryItem(R.string.sedan, "sedan", R.drawable.body_style_sedan),
        CategoryItem(R.string.suv, "suv", R.drawable.body_style_suv),
        CategoryItem(R.string.truck, "truck", R.drawable.body_style_truck),
        CategoryItem(R.string.coupe, "coupe", R.drawable.body_style_coupe),
        CategoryItem(R.string.convertible, "convertible", R.drawable.body_style_convertible),
        CategoryItem(R.string.hatchback, "hatchback", R.drawable.body_style_hatchback),
        CategoryItem(R.string.minivan, "minivan", R.drawable.body_style_van),
        CategoryItem(R.string.wagon, "wagon", R.drawable.body_style_wagon),
        CategoryItem(R.string.crossover, "crossover", R.drawable.body_style_crossover),
    )

    /**
     * Each entry carries display string ids and a logo, plus the make and model text that goes
     * into the query.
     */
    private fun getMakeModelList() = listOf(
        MakeModelItem(R.string.label_make_ford, R.string.label_model_f150, "Ford", "F-150", R.drawable.brand_logo_ford),
        MakeModelItem(R.string.label_make_dodge, R.string.label_model_charger, "Dodge", "Charger", R.drawable.brand_logo_dodge),
        MakeModelItem(R.string.label_make_honda, R.string.label_model_accord, "Honda", "Accord", R.drawable.brand_logo_honda),
        MakeModelItem(R.string.label_make_chevy, R.string.label_model_silverado, "Chevrolet", "Silverado 1500", R.drawable.brand_logo_chevrolet),
        MakeModelItem(R.string.label_make_bmw, R.string.label_model_3_series, "BMW", "3 Series", R.drawable.brand_logo_bmw),
        MakeModelItem(R.string.label_make_dodge, R.string.label_model_challenger, "Dodge", "Challenger", R.drawable.brand_logo_dodge),
        MakeModelItem(R.string.label_make_toyota, R.string.label_model_camry, "Toyota", "camry", R.drawable.brand_logo_toyota),
        MakeModelItem(R.string.label_make_jeep, R.string.label_model_grand_cherokee, "Jeep", "Grand Cherokee", R.drawable.brand_logo_jeep),
        MakeModelItem(R.string.label_make_ford, R.string.label_model_mustang, "Ford", "Mustang", R.drawable.brand_logo_ford)

    )

    /**
     * Calls getString, so it only works while the fragment is attached to a context; each category
     * value is looked up from its localized label rather than written in.
     */
    private fun getPopularCategories() = listOf(
        CategoryItem(R.string.american, SearchParams.CATEGORY.getValueFromLabel(getString(R.string.american)), R.drawable.popular_category_icon_american, showLabel = true),
        CategoryItem(R.string.luxury, SearchParams.CATEGORY.getValueFromLabel(getString(R.string.luxury)), R.drawable.popular_category_icon_luxury, showLabel = true),
        CategoryItem(R.string.large, SearchParams.CATEGORY.getValueFromLabel(getString(R.string.large)), R.drawable.popular_category_icon_large, showLabel = true),
        CategoryItem(R.string.small, SearchParams.CATEGORY.getValueFromLabel(getString(R.string.small)), R.drawable.popular_category_icon_small, showLabel = true),
        CategoryItem(R.string.family, SearchParams.CATEGORY.getValueFromLabel(getString(R.string.family)), R.drawable.popular_category_icon_family, showLabel = true),
        CategoryItem(R.string.sport, SearchParams.CATEGORY.getValueFromLabel(getString(R.string.sport)), R.drawable.popular_category_icon_sport, showLabel = true),
        CategoryItem(R.string.fuel_efficient, SearchParams.CATEGORY.getValueFromLabel(getString(R.string.fuel_efficient)), R.drawable.popular_category_icon_fuel_efficient, showLabel = true),
        CategoryItem(R.string.commuter, SearchParams.CATEGORY.getValueFromLabel(getString(R.string.commuter)), R.drawable.popular_category_icon_commuter, showLabel = true),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills locationUtils, which every search path reads, so it must run before any click
        // handler can fire.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root view is returned; onViewCreated binds the same layout again to reach the
        // child lists.
        return FragmentSearchCategoryBinding.inflate(inflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentSearchCategoryBinding.bind(view)

        // popular category
        binding.popularCategoryRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = SearchCategoryAdapter(getPopularCategories()) {
                searchWithParams(mapOf(SearchParams.CATEGORY to it))
            }
            addItemDecoration(itemDecoration)
        }

        // body styles
        binding.bodyStyleRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = SearchCategoryAdapter(getBodyStyleList()) {
                searchWithParams(mapOf(SearchParams.BODY_STYLE to it))
            }
            addItemDecoration(itemDecoration)
        }

        // price range
        binding.priceRangeRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PriceRangeCategoryAdapter {
                // Price tiles set only a maximum price; the adapter's value goes straight into
                // PRICE_MAX.
                searchWithParams(mapOf(SearchParams.PRICE_MAX to it))
            }
            addItemDecoration(itemDecoration)
        }

        // make models
        binding.makeModelRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = MakeModelCategoryAdapter(getMakeModelList(), ::searchWithMakeModel)
            addItemDecoration(itemDecoration)
        }
    }

    /**
     * Builds the base of every search: location name and coordinates from the last searched
     * address when there is one, plus the last radius or the radius default.
     */
    private fun getQueryWithLocationAndRadius(): Query {
        val query = Query()

        val lastAddress = locationUtils.getLastSearchAddress()
        lastAddress?.let { address ->
            query.setParam(SearchParams.LOCATION, locationUtils.addressLocationName(address))
            query.setParam(SearchParams.LATITUDE, address.latitude.toString())
            query.setParam(SearchParams.LONGITUDE, address.longitude.toString())
        }

        val lastRadius = locationUtils.getLastRadius()
        // Radius is set even when no address is known, falling back to the parameter's default
        // value.
        query.setParam(SearchParams.RADIUS, lastRadius ?: SearchParams.RADIUS.defaultValue)

        return query
    }

    /**
     * Keys each non-null tapped value by its parameter's name and always adds the tab; a tap with
     * a null make therefore logs only the tab and the model.
     */
    private fun buildEventContext(paramMap: Map<out Param, String?>): Map<String, String> {
        val eventContext = mutableMapOf<String, String>()
        eventContext["tab"] = "categories_tab"

        paramMap.forEach { (param, value) ->
            value?.let { eventContext[param.name] = it }
        }

        return eventContext
    }

    /**
     * Shared handler for category, body-style and price taps. A sedan tap, for example, sends
     * {BODY_STYLE: "sedan"}, logs tab=categories_tab plus the BODY_STYLE name mapped to "sedan",
     * then opens the results.
     */
    private fun searchWithParams(paramMap: Map<out Param, String?>) {
        val query = getQueryWithLocationAndRadius()
        // Multi-option parameters take a set, so a null value becomes an empty set instead of a
        // set holding null.
        paramMap.forEach { (param, value) ->
            when (param) {
                is MultiOptionsParam -> query.setMultiParam(param, setOfNotNull(value))
                else -> query.setParam(param, value)
            }
        }

        analytics.trackEvent(
            EngagementEvent(
                arguments?.getString("source_page_key") ?: "",
                "search",
                "search_tap",
                buildEventContext(paramMap),
            ),
        )

        sendIntentToSrp(query)
    }

    /**
     * When the make is null, the query keeps only location and radius, but the event still logs
     * the model.
     */
    private fun searchWithMakeModel(makeWithImage: String?, modelWithImage: String) {
        val query = getQueryWithLocationAndRadius()
        // Maps the make to a one-model list so the query filters on exactly that pair, for example
        // Ford to [F-150].
        makeWithImage?.let { query.setMakeModels(mapOf(it to listOf(modelWithImage))) }

        analytics.trackEvent(
            EngagementEvent(
                arguments?.getString("source_page_key") ?: "",
                "search",
                "search_tap",
                buildEventContext(
                    mapOf(
                        SearchParams.MAKES to makeWithImage,
                        SearchParams.MODELS to modelWithImage,
                    ),
                ),
            ),
        )

        sendIntentToSrp(query)
    }

    private fun sendIntentToSrp(query: Query) {
        val intent = Intent(requireActivity(), SrpActivity::class.java)
        // The whole query travels to the results screen encoded in the intent's data URI.
        intent.data = query.toUri()

        startActivity(intent)
    }
}

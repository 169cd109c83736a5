/*
 * Builds a card that stacks a group of filter views under one title and can expand or collapse
 * them. The constructor injects dependencies, inflates the layout, adds each view to viewContainer
 * with optional titles and spacers, and collects every Param those views edit into one list. That
 * list sets the starting state, which is expanded when the query already holds a value for any of
 * those params. It is also passed to analytics on each toggle. On the explore page the toggle
 * controls are hidden and the card gets elevation and a stroke. In both modes a clear button
 * appears only when the first view edits SearchParams.MAKES.
 */
package com.valrilor.autolist.filters

import android.os.Build
import android.util.AttributeSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.SearchFilterSectionBinding
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import androidx.core.content.res.ResourcesCompat

class FilterSectionView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val filterViews: List<FilterView> = listOf(),
    val sectionTitle: String? = null,
    defaultToExpanded: Boolean = false,
    query: Query = Query(),
    configureForExplorePage: Boolean = false,
    hideTitle: Boolean = false
) : MaterialCardView(ctx, attrs, defStyle) {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager
    /**
     * Page name sent with each engagement event; an empty string is sent while it is null.
     */
    var sourcePage: String? = null
    private val binding: SearchFilterSectionBinding

    init {
        // Injection runs before anything else so the lateinit fields are set before any listener
        // below can use them.
        AutoList.getApp().component.inject(this)
        // Passing this as the parent attaches the inflated layout directly inside the card.
        binding = SearchFilterSectionBinding.inflate(LayoutInflater.from(ctx), this)

        binding.title.text = sectionTitle

        val paramsInSection: MutableList<Param> = mutableListOf<Param>()
        addFilterViews(paramsInSection, hideTitle)
        // Example: a section that is collapsed by default but whose query already has a value for
        // one of its params opens expanded, so the active filter is visible.
        val expanded = areParamsInQuery(paramsInSection, query) || defaultToExpanded
        // No click listener is set here and setExpandedState is not called, so the section keeps
        // the layout's own visibility and cannot be toggled.
        if (configureForExplorePage) {
            binding.expandCollapseTouchTarget.visibility = View.INVISIBLE
            binding.isExpandedIndicator.visibility = View.INVISIBLE
            binding.isCollapsedIndicator.visibility = View.INVISIBLE
        } else {
            setExpandedState(expanded)
            // The lambda captures paramsInSection, so every later toggle logs the params collected
            // above.
            binding.expandCollapseTouchTarget.setOnClickListener { v ->
                toggleExpansion(paramsInSection)
            }
        }
        // The argument is the inverse of the explore flag: outside the explore page clear taps are
        // logged, and on it the button is re-anchored by constraints instead.
        setUpClearButton(!configureForExplorePage)
        setUpCardView(configureForExplorePage)
    }

    private fun addFilterViewFromModal(
        filterView: FilterView,
        paramsInSection: MutableList<Param>,
        includeTitles: Boolean
    ): Boolean {
        // A group edits several params through its children, so all of them are added; a plain
        // view adds its single param only when it is set.
        if (filterView is GroupFilterView) {
            paramsInSection.addAll(filterView.getAllParams())
        } else {
            filterView.param?.let { paramsInSection.add(it) }
        }
        var titleView: TextView? = null
        if (includeTitles && filterView.title.isNotBlank()) {
            titleView = createTitleView(filterView)
        }
        if (titleView != null) {
            binding.viewContainer.addView(titleView)
            val gapView = createSpacingView(12f)
            binding.viewContainer.addView(gapView)
        }
        binding.viewContainer.addView(filterView)
        // Views for these params get no trailing 16dp spacer; any other view, including one whose
        // param is null, gets one.
        val paramsWithSpacingIncluded = listOf(SearchParams.PRICE_FILTERS, SearchParams.IS_BUY_HERE_PAY_HERE)
        if (!paramsWithSpacingIncluded.contains(filterView.param)) {
            val betweenSpacingView = createSpacingView(16f)
            binding.viewContainer.addView(betweenSpacingView)
        }
        return filterView is PlaceholderFilterView
    }

    private fun addFilterViews(paramsInSection: MutableList<Param>, hideTitle: Boolean) {
        // Titles are shown only when the section has more than one view and hideTitle is false.
        // For example, two views titled "Price" and "" get one title, above the first view.
        filterViews.forEach { addFilterViewFromModal(it, paramsInSection, filterViews.size > 1 && !hideTitle) }
    }

    /**
     * A multi-option param counts as set when the query has at least one value for it, and any
     * other param when its value is non-blank. The loop returns at the first match, and an empty
     * list gives false.
     */
    private fun areParamsInQuery(paramsInSection: List<Param>, query: Query): Boolean {
        for (param in paramsInSection) {
            if (param is MultiOptionsParam) {
                if (!query.getMultiParamValues(param).isEmpty()) return true
            } else {
                val paramValue = query.getParamValue(param)
                if (paramValue != null && paramValue.isNotBlank()) return true
            }
        }
        return false
    }

    private fun createSpacingView(paddingDp: Float): Space {
        val spaceView = Space(context)
        // Full width plus a height of paddingDp converted to pixels makes the Space act as a
        // vertical gap.
        spaceView.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            ViewUtils.dipsToPixels(paddingDp)
        )
        return spaceView
    }

    private fun createTitleView(filterView: FilterView): TextView {
        val titleTextView = TextView(context)

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val margin = ViewUtils.dipsToPixels(16f)
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin

        titleTextView.layoutParams = layoutParams
        titleTextView.typeface = ResourcesCompat.getFont(titleTextView.context, R.font.titillium_bold)
        titleTextView.textSize = 16f
        titleTextView.text = filterView.title
        titleTextView.isAllCaps = true

        return titleTextView
    }

    private fun toggleExpansion(paramsInSection: List<Param>) {
        // The current visibility of viewContainer is the state. Collapsing hides the clear button,
        // and expanding calls setUpClearButton, which shows it again only for a make section and
        // binds its click listener again.
        if (binding.viewContainer.visibility == View.VISIBLE) {
            binding.viewContainer.visibility = View.GONE
            binding.isCollapsedIndicator.visibility = View.VISIBLE
            binding.isExpandedIndicator.visibility = View.INVISIBLE
            binding.clearButton.visibility = View.GONE
            logSectionEngagementEvent("section_collapse", paramsInSection)
        } else {
            binding.viewContainer.visibility = View.VISIBLE
            binding.isCollapsedIndicator.visibility = View.INVISIBLE
            binding.isExpandedIndicator.visibility = View.VISIBLE
            logSectionEngagementEvent("section_expand", paramsInSection)
            setUpClearButton()
        }
    }

    /**
     * The clear tap passes null here, which logs an empty params list.
     */
    private fun logSectionEngagementEvent(engagementType: String, paramsInSection: List<Param>?) {
        val paramNames = paramsInSection?.map { p -> p.name } ?: emptyList()
        // filterViews[0] throws on an empty list. When the first view is a
        // SingleSelectionLauncherView, the event names the section by its one-based index, so
        // launcherIndex 0 gives vehicle_1; otherwise it lists the section's param names.
        val launcherIndex = (filterViews[0] as? SingleSelectionLauncherView)?.launcherIndex
        if (launcherIndex != null) {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = sourcePage ?: "",
                    feature = "filter_section",
                    engagementType = engagementType,
                    eventContext = mapOf("section_title" to "vehicle_${launcherIndex + 1}")
                )
            )
        } else {
            analytics.trackEvent(
                EngagementEvent(
                    sourcePage = sourcePage ?: "",
                    feature = "search_filter",
                    engagementType = engagementType,
                    eventContext = mapOf("params" to paramNames)
                )
            )
        }
    }

    /**
     * Both modes get full width, 16dp side and bottom margins and an 8dp corner radius.
     */
    private fun setUpCardView(configureForExplorePage: Boolean) {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val margin = ViewUtils.dipsToPixels(16f)
        layoutParams.setMargins(margin, 0, margin, margin)
        this.layoutParams = layoutParams

        radius = ViewUtils.dipsToPixels(8f).toFloat()

        if (configureForExplorePage) {
            val elevation: Float
            // outlineSpotShadowColor needs API 28, so older devices skip the shadow tint and get
            // an elevation of 6 instead of 16.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                outlineSpotShadowColor = context.getColor(R.color.grey5)
                elevation = 16f
            } else {
                elevation = 6f
            }
            cardElevation = elevation

            strokeWidth = ViewUtils.dipsToPixels(1f)
            strokeColor = resources.getColor(R.color.grey3, null)

            setCardBackgroundColor(context.getColor(R.color.white))
        } else {
            cardElevation = 0f
        }
    }

    /**
     * Collapsing also hides the clear button, but expanding does not show it again;
     * toggleExpansion does that through setUpClearButton.
     */
    fun setExpandedState(expanded: Boolean) {
        if (expanded) {
            binding.viewContainer.visibility = View.VISIBLE
            binding.isCollapsedIndicator.visibility = View.INVISIBLE
            binding.isExpandedIndicator.visibility = View.VISIBLE
        } else {
            binding.viewContainer.visibility = View.GONE
            binding.isCollapsedIndicator.visibility = View.VISIBLE
            binding.isExpandedIndicator.visibility = View.INVISIBLE
            binding.clearButton.visibility = View.GONE
        }
    }

    /**
     * Pushes the query into every child view; the expanded state is not recomputed.
     */
    fun updateWithQuery(query: Query) =
        filterViews.forEach { it.setInitialValues(query) }

    fun setFilterViewListener(listener: FilterView.FilterViewListener) =
        filterViews.forEach { filterView -> filterView.filterViewListener = listener }

    fun setTitleText(titleText: String?) {
        // Passing null restores the title given to the constructor.
        binding.title.text = titleText ?: sectionTitle
    }

    fun interface ClearMakeModelListener {
        fun onClear()
    }

    /**
     * Called on each clear tap. The call is skipped while this is null.
     */
    var mmtClearListener: ClearMakeModelListener? = null

    fun setUpClearButton(fromSearchFilters: Boolean = true) {
        // first() throws NoSuchElementException when filterViews is empty. For any section whose
        // first view does not edit MAKES, this returns without touching the button.
        val isMultiMakeModelTrimFilter = filterViews.first().param == SearchParams.MAKES
        if (!isMultiMakeModelTrimFilter) return

        binding.clearButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The listener clears the make, model and trim of this section.
                mmtClearListener?.onClear()

                if (fromSearchFilters) {
                    val params = null
                    logSectionEngagementEvent("clear_tap", params)
                }
            }
        }

        // Place the clear button between the title and the filter views
        if (!fromSearchFilters) {
            // The set is cloned from viewWrapper's current constraints before editing. The clear
            // button's top aligns with the title's top, and viewContainer's top is tied to the
            // button's bottom so the container sits below it. applyTo then commits the change.
            val v = findViewById<ConstraintLayout>(R.id.viewWrapper)
            val cs = ConstraintSet()
            cs.clone(v)
            cs.connect(binding.clearButton.id, ConstraintSet.TOP, binding.title.id, ConstraintSet.TOP)
            cs.connect(binding.clearButton.id, ConstraintSet.BOTTOM, binding.viewContainer.id, ConstraintSet.TOP)
            cs.connect(binding.viewContainer.id, ConstraintSet.TOP, binding.clearButton.id, ConstraintSet.BOTTOM)
            cs.applyTo(v)
        }
    }

    companion object
}

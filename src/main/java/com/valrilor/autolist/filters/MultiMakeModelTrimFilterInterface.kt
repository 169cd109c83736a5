/*
 * Connects a list of make/model/trim filter sections to a SearchFiltersViewModel through default
 * interface methods. Setup gives each section's launchers their section index and a clear
 * listener, collapses the optional sections, then observes two view-model lists that line up with
 * the sections by position. Trim view states set the enabled state and end icon of each section's
 * second launcher. Make/model/trim lists fill each section's title and launcher texts.
 * showMakeModelTrimDialog chooses which param the dialog opens with from the view model's selected
 * make/model pair and selected index.
 */
package com.valrilor.autolist.filters

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.filters.SearchFiltersViewModel.TrimsViewState
import com.valrilor.autolist.utils.MakeModelTrim
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.TrimParam

interface MultiMakeModelTrimFilterInterface {
    val makeModelTrimSectionViews: List<FilterSectionView>

    fun clearMakeModelTrimAtIndex(index: Int)

    fun handleTrimsError(index: Int)

    val isCollapsable: Boolean

    /**
     * Only sections 1 and 2 are collapsed, and only when isCollapsable is true; section 0 stays as
     * it is.
     */
    fun collapseUnusedMakeModelTrimSections() {
        makeModelTrimSectionViews.forEachIndexed { index, filterSectionView ->
            if (isCollapsable && isCollapsableIndex(index)) {
                filterSectionView.setExpandedState(false)
            }
        }
    }

    fun setupMakeModelTrimsToUpdateViews(
        searchFiltersViewModel: SearchFiltersViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        makeModelTrimSectionViews.forEachIndexed { mmmtSectionIndex, filterSectionView ->
            filterSectionView.filterViews.forEach {
                (it as? SingleSelectionLauncherView)?.apply {
                    launcherIndex = mmmtSectionIndex
                    // Stores the index the launcher reports as the view model's selectedIndex,
                    // which showMakeModelTrimDialog later uses to pick that section's trim state.
                    selectedIndexListener = SingleSelectionLauncherView.SelectedIndexListener { index -> searchFiltersViewModel.selectedIndex = index }
                }
            }
            filterSectionView.mmtClearListener = FilterSectionView.ClearMakeModelListener {
                clearMakeModelTrimAtIndex(mmmtSectionIndex)
            }
        }
        // Collapsing runs before the observers attach, so onMakeModelTrimsListUpdated can
        // re-expand any optional section that already has a make or model.
        collapseUnusedMakeModelTrimSections()
        searchFiltersViewModel.trimsViewStateListLiveData.observe(lifecycleOwner) {
            onTrimsViewStateListUpdated(it)
        }
        searchFiltersViewModel.makeModelTrimsListLiveData.observe(lifecycleOwner) {
            onMakeModelTrimsListUpdated(it)
        }
    }

    private fun onTrimsViewStateListUpdated(listTrimsViewState: List<TrimsViewState>) {
        /**
         * Can use index access here because the listTrimsViewState should be 1 to 1 with
         * the sectionViews;
         */
        makeModelTrimSectionViews.forEachIndexed { index, filterSectionView ->
            val trimLauncherView =
                filterSectionView.filterViews[1] as SingleSelectionLauncherView
            // A list shorter than the sections yields null here, which onTrimsUpdated treats the
            // same as NoTrims.
            val trimViewState = listTrimsViewState.getOrNull(index)
            onTrimsUpdated(trimLauncherView, index, trimViewState)
        }
    }

    private fun onTrimsUpdated(
        trimLauncherView: SingleSelectionLauncherView,
        index: Int,
        trimsViewState: TrimsViewState?
    ) {
        // Loading passes a null drawable, which swaps the arrow for the small progress bar; the
        // other states show an icon and hide the bar.
        when (trimsViewState) {
            is TrimsViewState.Loading -> {
                trimLauncherView.isEnabled = false
                setTrimsDrawable(trimLauncherView, null)
            }
            is TrimsViewState.TrimsPresent -> {
                trimLauncherView.setParam(trimsViewState.trimParam)
                trimLauncherView.isEnabled = true
                setTrimsDrawable(trimLauncherView, R.drawable.ic_grey_arrow_right_15dp)
            }
            is TrimsViewState.NoTrims, null -> {
                trimLauncherView.isEnabled = false
                setTrimsDrawable(trimLauncherView, R.drawable.ic_grey_arrow_right_15dp)
            }
            is TrimsViewState.TrimsError -> {
                trimLauncherView.isEnabled = false
                setTrimsDrawable(trimLauncherView, R.drawable.ic_loading_error)
                // While trims are in error, a tap retries through handleTrimsError, then
                // resetClickListener restores the launcher's own click handling so later taps do
                // not retry again.
                trimLauncherView.setOnClickListener {
                    handleTrimsError(index)
                    trimLauncherView.resetClickListener()
                }
            }
        }
    }

    private fun setTrimsDrawable(
        trimLauncherView: SingleSelectionLauncherView?,
        @DrawableRes drawable: Int?
    ) {
        val smallProgressBar =
            trimLauncherView?.findViewById<ProgressBar>(R.id.smallProgressBar)
        val text = trimLauncherView?.findViewById<TextView>(R.id.text)
        // A non-null drawable sits at the end of the text; a null one clears all compound
        // drawables so only the progress bar shows.
        if (drawable != null) {
            text?.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
            smallProgressBar?.visibility = View.GONE
        } else {
            text?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            smallProgressBar?.visibility = View.VISIBLE
        }
    }

    private fun onMakeModelTrimsListUpdated(makeModelTrimsList: List<MakeModelTrim>) {
        makeModelTrimSectionViews.forEachIndexed { mmtViewIndex, viewSection ->
            val makeModelTrim = makeModelTrimsList.getOrNull(mmtViewIndex)
            // A missing entry destructures to a pair of nulls, so the section is shown as empty.
            val (make, model) = makeModelTrim?.makeModel ?: (null to null)
            val trims = makeModelTrim?.trims

            // Make "Honda" and model "Civic" give "Honda Civic". Both null give an empty string,
            // which becomes null. Because a set is used, a model equal to the make appears once.
            val makeModel =
                setOfNotNull(make, model).joinToString(" ").takeIf { it.isNotEmpty() }
            // Trims ["LX", "EX"] give "LX, EX"; an empty or null list gives null.
            val trimList = trims?.joinToString(", ")?.takeIf { it.isNotEmpty() }

            viewSection.setTitleText(makeModel)

            // This step only expands a section and adds its clear button; it never collapses one,
            // even after its make/model is cleared.
            if (isCollapsable && isCollapsableIndex(mmtViewIndex)) {
                if (makeModel != null) {
                    viewSection.setExpandedState(true)
                    viewSection.setUpClearButton()
                }
            }

            (viewSection.filterViews[0] as SingleSelectionLauncherView).setText(makeModel)
            (viewSection.filterViews[1] as SingleSelectionLauncherView).setText(trimList)
        }
    }

    /**
     * Indexes 1 and 2 are the optional sections; any other index is never collapsed or
     * auto-expanded.
     */
    private fun isCollapsableIndex(index: Int) = index == 1 || index == 2

    fun showMakeModelTrimDialog(
        param: Param,
        parentFragmentManager: FragmentManager,
        searchFiltersViewModel: SearchFiltersViewModel,
        sourcePage: String,
        ignoreFragmentResult: Boolean = false
    ) {
        var trimParam = param
        var model: String? = null
        // For makes, a selected make/model pair switches the dialog to MODELS and passes the
        // pair's first value as model. Without a pair, the dialog stays on MAKES.
        if (param == SearchParams.MAKES) {
            model = searchFiltersViewModel.selectedMakeModelPair?.first
            trimParam = if (model != null) SearchParams.MODELS ?: SearchParams.MAKES else SearchParams.MAKES
        } else if (param is TrimParam) {
            // get throws unless selectedIndex is inside the current trim state list.
            val trimsViewState =
                searchFiltersViewModel.trimsViewStateListLiveData.value?.get(searchFiltersViewModel.selectedIndex)
            // Only a TrimsPresent state with a non-null trimParam overrides the default TRIM
            // param.
            trimParam = if (trimsViewState is TrimsViewState.TrimsPresent) {
                trimsViewState.trimParam ?: SearchParams.TRIM
            } else SearchParams.TRIM
        }

        val dialog = FilterDialogFragment.newInstance(
            trimParam,
            searchFiltersViewModel.query,
            sourcePage,
            ignoreFragmentResult,
            model,
            true
        )
        dialog.show(parentFragmentManager, "dialog")
    }
}

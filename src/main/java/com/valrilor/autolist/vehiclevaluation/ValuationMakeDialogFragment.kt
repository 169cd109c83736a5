/*
 * Make-selection step of the valuation flow, built on ValuationMakeModelDialogFragment. The
 * initial make and model names travel through the arguments. Once the view state arrives, the make
 * list is shown with the initial make preselected. A tap dismisses this dialog and opens
 * ValuationModelDialogFragment.
 */
package com.valrilor.autolist.vehiclevaluation

import android.os.Bundle
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.MakeAdapter
import com.valrilor.autolist.adapters.MakeModelAdapter
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel

class ValuationMakeDialogFragment : ValuationMakeModelDialogFragment() {
    override val title: Int = R.string.select_make_title

    /**
     * A resource id of 0 is not a valid resource, so no header icon is supplied.
     */
    override val headerIconResId: Int
        get() = 0

    override val animationStyle: Int
        get() = R.style.make_dialog_animation

    private var initialMakeName: String? = null
    private var initialModelName: String? = null

    companion object {
        fun newInstance(makeName: String?, modelName: String?): ValuationMakeDialogFragment {
            val dialog = ValuationMakeDialogFragment()

            val args = Bundle()
            args.putString("initialMakeName", makeName)
            args.putString("initialModelName", modelName)

            dialog.arguments = args

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { args ->
            initialMakeName = args.getString("initialMakeName")
            initialModelName = args.getString("initialModelName")
        }
    }

    /**
     * Dismisses with state loss allowed, then passes the clicked item's name and the initial model
     * name to the next dialog. A null item gives a null name.
     */
    override fun onItemClick(item: MakeModelAdapter.Item?) {
        dismissAllowingStateLoss()
        val model = item?.name
        launchDialog(ValuationModelDialogFragment.newInstance(model, initialModelName))
    }

    private fun setRecyclerViewAdapter(makeNames: ArrayList<String>) {
        val adapter = MakeAdapter(
            requireContext(), makeNames, SearchParams.MAKES.defaultLabel!!, initialMakeName, this, true,
        )
        recyclerView.adapter = adapter
        // The preselection from initialMakeName is applied only after the adapter is attached to
        // the list.
        adapter.setInitialSelectionOnListView(recyclerView)
        hideProgressBarAndShowFilterView()
    }

    /**
     * An error is shown as an empty list, so the progress bar is still hidden and the dialog is
     * not left loading.
     */
    override fun onMakeModelViewStateUpdated(viewState: MakesModelsViewModel.ViewState) {
        when (viewState) {
            is MakesModelsViewModel.ViewState.MakesModelsPresent ->
                setRecyclerViewAdapter(viewState.makeModelMap.makeNames)
            is MakesModelsViewModel.ViewState.Error ->
                setRecyclerViewAdapter(ArrayList())
        }
    }
}

/*
 * Provides the model step of the make/model picker. It takes the make and an initial model from
 * its arguments and picks that make's models from the shared view model's map. It lists them with
 * MakeModelAdapter and, on a click, publishes make and model as a fragment result on the parent
 * manager. Back press, handled between onStart and onStop, dismisses this dialog and reopens the
 * make dialog with the same make and initial model.
 */
package com.valrilor.autolist.vehiclevaluation

import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.MakeModelAdapter
import com.valrilor.autolist.clean.adapter.ui.viewmodels.MakesModelsViewModel
import com.valrilor.autolist.models.MakeModelMap
import com.valrilor.autolist.utils.SearchUtils
import java.util.Objects

class ValuationModelDialogFragment : ValuationMakeModelDialogFragment() {

    private var makeName: String? = null
    private var initialModelName: String? = null

    override val title: Int = R.string.select_model_title

    @StyleRes
    override val animationStyle = R.style.model_dialog_animation

    /**
     * Created enabled; it is attached to the dialog's dispatcher in onStart and detached in
     * onStop.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // launchDialog still requires isAdded and isResumed, so the make dialog reopens only
            // if the fragment is in that state when this runs.
            dismissAllowingStateLoss()
            // we want to rerun the ValuationMakeDialogFragment on back press
            launchDialog(ValuationMakeDialogFragment.newInstance(makeName, initialModelName))
        }
    }

    private fun setRecyclerViewAdapter(models: MakeModelMap.Models) {
        // For makeName "Ford" the label is the "all models" string followed by " (Ford)"; a null
        // makeName gives " (null)".
        val all = requireContext().getString(R.string.search_all_models) + " ($makeName)"
        // requireNonNull throws NullPointerException if either the popular list or the full list
        // is null.
        val adapter = MakeModelAdapter(
            requireContext(),
            Objects.requireNonNull(models.popular),
            Objects.requireNonNull(models.all),
            all,
            initialModelName,
            this@ValuationModelDialogFragment,
            true
        )
        recyclerView.adapter = adapter
        // The initial selection is applied only after the adapter is attached to the list.
        adapter.setInitialSelectionOnListView(recyclerView)

        hideProgressBarAndShowFilterView()
    }

    @get:DrawableRes
    override val headerIconResId: Int
        get() = SearchUtils.getDialogBrandLogoResId(makeName ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            makeName = it.getString(ARG_MAKE_NAME)
            initialModelName = it.getString(ARG_INITIAL_MODEL_NAME)
        }
    }

    /**
     * The make comes from the arguments, not from the item; a null item puts a null model into the
     * result.
     */
    override fun onItemClick(item: MakeModelAdapter.Item?) {
        dismissAllowingStateLoss()
        val result = Bundle()
        result.putString(SELECTED_MAKE_ARG, makeName)
        result.putString(SELECTED_MODEL_ARG, item?.name)
        // Delivered to whatever listener is registered for this key on the parent fragment
        // manager.
        parentFragmentManager.setFragmentResult(
            MAKE_MODEL_SELECTION_REQUEST_KEY,
            result
        )
    }

    companion object {
        private const val ARG_MAKE_NAME = "makeName"
        private const val ARG_INITIAL_MODEL_NAME = "initialModelName"
        private const val MAKE_MODEL_SELECTION_REQUEST_KEY = "MAKE_MODEL_SELECTION"
        private const val SELECTED_MAKE_ARG = "make"
        private const val SELECTED_MODEL_ARG = "model"

        /**
         * Either value may be null; onCreate reads them back from the arguments into the fields.
         */
        fun newInstance(makeName: String?, modelName: String?): ValuationModelDialogFragment {
            val modelDialog = ValuationModelDialogFragment()
            val args = Bundle()
            args.putString(ARG_MAKE_NAME, makeName)
            args.putString(ARG_INITIAL_MODEL_NAME, modelName)
            modelDialog.arguments = args
            return modelDialog
        }
    }

    /**
     * Other view states are ignored. A make missing from the map, or a null makeName, gives an
     * empty Models.
     */
    override fun onMakeModelViewStateUpdated(viewState: MakesModelsViewModel.ViewState) {
        if (viewState is MakesModelsViewModel.ViewState.MakesModelsPresent) {
            val models: MakeModelMap.Models? = viewState.makeModelMap[makeName]
            setRecyclerViewAdapter(models ?: MakeModelMap.Models())
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast throws ClassCastException if the dialog is not a ComponentDialog.
        val dialog = requireDialog() as ComponentDialog
        dialog.onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onStop() {
        super.onStop()
        // Removing here keeps each onStart registration from stacking on top of earlier ones.
        backCallback.remove()
    }
}

/*
 * Shows a dialog with a single-selection list of trims for one model and reports the chosen trim
 * back to the caller through the fragment result API. newInstance packs the TrimParam and the
 * current trim into the arguments, and onCreate restores the TrimParam. onCreateDialog builds the
 * filter view, seeds it with the current selection and wraps it in an AlertDialog. When the filter
 * view sends its values, the listener posts the first value for the TrimParam under "request_key"
 * and closes the dialog.
 */
package com.valrilor.autolist.vehiclevaluation

import android.app.Dialog
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.FilterDialogBinding
import com.valrilor.autolist.filters.FilterView
import com.valrilor.autolist.filters.SingleSelectionFilterView
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.TrimParam
import androidx.appcompat.app.AlertDialog
class SingleSelectionTrimFragment : BaseDialogFragment() {
    /**
     * Read back from the arguments in onCreate. If it is missing, it stays null: no result is ever
     * posted and the filter view is never initialized.
     */
    private var trimParam: TrimParam? = null

    companion object {
        fun newInstance(trimParam: TrimParam, currentSelection: String?): SingleSelectionTrimFragment {
            val fragment = SingleSelectionTrimFragment()
            val args = Bundle()
            args.putParcelable("param_tag", trimParam)
            args.putString("current_trim", currentSelection)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trimParam = requireArguments().getParcelable("param_tag")
    }

    private fun createFilterViewListener(): FilterView.FilterViewListener {
        return object : FilterView.FilterViewListener {
            override fun showParamDialog(param: Param) {
            }

            /**
             * Only the values for this fragment's own TrimParam are used. If there is no value,
             * firstOrNull yields null, so the bundle carries a null trim key. The dialog is
             * dismissed whether or not a result was sent.
             */
            override fun sendParamValues(values: Map<Param, Collection<String>>) {
                trimParam?.let { param ->
                    val result = Bundle()
                    result.putString("selected_trim_key", values[param]?.firstOrNull())
                    setFragmentResult("request_key", result)
                }
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val trimFilterView = SingleSelectionFilterView(requireContext(), null, 0, false)
        trimFilterView.filterViewListener = createFilterViewListener()

        trimParam?.let { param ->
            if (param.modelName != null) {
                val initialQuery = Query()
                // The current trim, if any, becomes the only preselected trim. A null argument
                // gives an empty list, so nothing is preselected.
                initialQuery.setModelTrims(
                    param.modelName,
                    listOfNotNull(requireArguments().getString("current_trim"))
                )

                trimFilterView.initializeFilterView(param, initialQuery)
            }
        }

        val binding = FilterDialogBinding.inflate(LayoutInflater.from(requireContext()))
        with(binding) {
            filterDialogTitle.setText(R.string.trim_label)
            brandLogo.visibility = View.GONE
            filterViewContainer.addView(trimFilterView)
            closeButton.setOnClickListener { dialog?.cancel() }
        }

        // Builder's params take the view directly, then the dialog is created
        val builder = AlertDialog.Builder(requireContext(), R.style.filter_alert_dialog)
        builder.setView(binding.root)
        val dialog = builder.create()

        // The background is swapped once the dialog is shown. The window gets the rounded border
        // drawable, inset by 16dp on each side.
        dialog.setOnShowListener {
            val drawable = InsetDrawable(
                requireContext().getDrawable(R.drawable.rounded_8dp_corner_rect_border),
                ViewUtils.dipsToPixels(16f)
            )
            (it as AlertDialog).window?.setBackgroundDrawable(drawable)
        }

        return dialog
    }
}

/*
 * Multi-select body style filter that checks the chosen styles against the styles valid for the
 * current search. If none of them match, it opens a BodyStyleCollisionDialogFragment that compares
 * the stored query with a copy carrying the new selection. Selections reach the parent as the
 * "MULTI_FILTER_DIALOG" fragment result. The fragment also listens to the collision dialog: it
 * republishes restored styles under that key and dismisses itself once make and model are cleared.
 */
package com.valrilor.autolist.fragments.dialogs

import android.os.Bundle
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.models.BodyStyles
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.MultiOptionsParam
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class BodyStyleDialogFragment : MultiFilterDialogFragment(), FilterCollisionDialogFragment.ResolutionListener {
    /**
     * This list of every BODY_STYLE value is the default, used only when the arguments carry no
     * "validBodyStyles".
     */
    private var validBodyStyles: ArrayList<String?> = BodyStyles(SearchParams.BODY_STYLE.values)
    private var query: Query = Query()

    /**
     * A null or empty selection passes, and so does any selection sharing at least one entry with
     * validBodyStyles. For example, ["sedan","coupe"] against ["coupe"] passes, but ["sedan"]
     * against ["coupe"] fails.
     */
    private fun checkedBodyStylesValid(selectedBodyStyles: List<String>?): Boolean {
        if (selectedBodyStyles.isNullOrEmpty()) return true
        return selectedBodyStyles.firstOrNull {
            it in validBodyStyles
        } != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        validBodyStyles = arguments?.getStringArrayList("validBodyStyles") ?: validBodyStyles
        query = arguments?.getParcelable<Query?>("query")?.let { Query(it) } ?: query
    }

    override fun onMultiParamSelected(args: Bundle?) {
        if (args == null) return

        val selectedBodyStyles = args.getStringArrayList("selectedValues")

        // Checking happens only while attached, because the collision dialog is shown through
        // parentFragmentManager. A detached fragment treats every selection as valid.
        val isValid = if (isAdded) {
            checkedBodyStylesValid(selectedBodyStyles)
        } else {
            true
        }

        if (!isValid) {
            val param = args.getParcelable<MultiOptionsParam?>("param") ?: SearchParams.BODY_STYLE
            val updatedQuery = Query(query)
            updatedQuery.setMultiParam(param, selectedBodyStyles)
            // query keeps the prior state and updatedQuery holds the new selection, so the
            // collision dialog can roll back to query.
            val fragment = BodyStyleCollisionDialogFragment.newInstance(query, updatedQuery)

            fragment.show(parentFragmentManager, "subDialog")
        }
        // The selection is published even when the collision dialog has just been shown.
        parentFragmentManager.setFragmentResult("MULTI_FILTER_DIALOG", args)
    }

    /**
     * Builds a bundle with the same keys as a normal selection, so the parent handles a
     * rolled-back list like any other result.
     */
    override fun onSetBodyStyles(bodyStyles: List<String>, replaceExisting: Boolean) {
        val bundle = Bundle()
        bundle.putParcelable("param", param)
        bundle.putStringArrayList("selectedValues", arrayListOf(*bodyStyles.toTypedArray()))
        bundle.putStringArrayList("selectedLabels", param.convertSelectedValuesToLabels(bodyStyles))
        parentFragmentManager.setFragmentResult("MULTI_FILTER_DIALOG", bundle)
    }

    /**
     * Make and model were cleared, so the body style choice stands and this dialog closes. State
     * loss is allowed, so this works after state is saved.
     */
    override fun onSetMakeModel(make: String?, model: String?, resetOthers: Boolean) = dismissAllowingStateLoss()

    companion object {
        @JvmOverloads
        @JvmStatic fun newInstance(
            validBodyStyles: ArrayList<String?>?,
            selectedValues: ArrayList<String>?,
            query: Query?,
            isCancelable: Boolean = false
        ): BodyStyleDialogFragment = newInstance(SearchParams.BODY_STYLE, R.string.body_style_label, selectedValues).apply {
            // These writes go into the bundle that init created. The ?. calls skip them if no
            // bundle exists.
            arguments?.putStringArrayList("validBodyStyles", validBodyStyles)
            arguments?.putParcelable("query", query)
            arguments?.putBoolean("isCancelable", isCancelable)
        }

        @JvmStatic private fun newInstance(
            param: MultiOptionsParam,
            titleResId: Int?,
            selectedValues: ArrayList<String>?
        ): BodyStyleDialogFragment = BodyStyleDialogFragment().apply {
            init(param, titleResId, selectedValues)
        }
    }
}

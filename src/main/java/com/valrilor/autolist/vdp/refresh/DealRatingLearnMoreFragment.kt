/*
 * Shows a bottom sheet explaining deal ratings: the close button dismisses it, and the learn-more
 * button opens a web view dialog with a URL taken from a string resource. The sheet expands fully
 * once its dialog is shown.
 */
package com.valrilor.autolist.vdp.refresh

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.DealRatingLearnMoreBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.valrilor.autolist.vdp.views.WebViewDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DealRatingLearnMoreFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes attachToParent as false because the dialog fragment attaches the returned root
        // itself; the binding is not kept here.
        return DealRatingLearnMoreBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds the root that onCreateView already inflated instead of storing a binding field,
        // so no reference outlives the view.
        val binding = DealRatingLearnMoreBinding.bind(view)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.learnMoreButton.setOnClickListener {
            // The URL is resolved on each click from the view's context.
            val url = view.context.getString(R.string.imv_disclaimer_url)
            WebViewDialog
                .newInstance(url)
                .show(childFragmentManager, "imv_learn_more")
        }

        // expand the bottom sheet once the dialog is shown
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
    }
}

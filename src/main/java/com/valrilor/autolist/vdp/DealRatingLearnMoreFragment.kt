/*
 * Shows a bottom sheet about deal ratings. The close button dismisses the sheet, and the
 * learn-more button opens a WebViewDialog with the disclaimer URL from string resources. The
 * sheet's dialog gets its show listener from BottomSheetDialogUtil.
 */
package com.valrilor.autolist.vdp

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
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        val binding = DealRatingLearnMoreBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is rebuilt from the view here rather than kept in a field, so no reference
        // to the views outlives them.
        val binding = DealRatingLearnMoreBinding.bind(view)

        binding.apply {
            closeButton.setOnClickListener { dismiss() }
            learnMoreButton.setOnClickListener {
                val imvDisclaimerUrl = view.context.getString(R.string.imv_disclaimer_url)

                // Using childFragmentManager makes this sheet own the web dialog, under the tag
                // "imv_learn_more".
                WebViewDialog.newInstance(imvDisclaimerUrl).show(childFragmentManager, "imv_learn_more")
            }
        }

        // dialog is null if the fragment is not shown as a dialog, and then no listener is set.
        dialog?.setOnShowListener(BottomSheetDialogUtil.expandDialogOnShow())
    }
}

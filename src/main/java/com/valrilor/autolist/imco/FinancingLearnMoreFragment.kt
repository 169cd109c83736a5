/*
 * Shows the financing learn-more content as a bottom sheet. onCreateView inflates the layout
 * without attaching it to the container. onViewCreated binds that same view again, makes the close
 * button dismiss the sheet, and asks the dialog to expand once it is shown.
 */
package com.valrilor.autolist.imco

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.databinding.FinancingLearnMoreBinding
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FinancingLearnMoreFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FinancingLearnMoreBinding.inflate(
            inflater, container, false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind looks up the views in the layout already inflated in onCreateView, so no binding
        // field has to be kept.
        val binding = FinancingLearnMoreBinding.bind(view)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Expand the sheet when the dialog is shown
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShow()
        )
    }
}

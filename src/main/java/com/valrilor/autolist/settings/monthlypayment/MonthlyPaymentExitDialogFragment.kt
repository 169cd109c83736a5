/*
 * Exit dialog for the monthly payment settings that reports the user's choice through the fragment
 * result API instead of a callback. Each button posts a Bundle under the key
 * monthlyPaymentExitConfirmationDialog, with shouldApplyChanges true for apply or false for
 * discard, then dismisses. The listening fragment must register for that same key to receive it.
 */
package com.valrilor.autolist.settings.monthlypayment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.valrilor.autolist.R
import com.valrilor.autolist.databinding.DialogMonthlyPaymentExitBinding
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment

class MonthlyPaymentExitDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.transparent_background_drawable)
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        val binding = DialogMonthlyPaymentExitBinding.inflate(inflater, container, false)

        // Only these two buttons post a result; closing the dialog any other way sends none from
        // this class.
        binding.applyButton.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("shouldApplyChanges", true)
            }
            setFragmentResult("monthlyPaymentExitConfirmationDialog", bundle)
            dismiss()
        }

        binding.discardButton.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("shouldApplyChanges", false)
            }
            setFragmentResult("monthlyPaymentExitConfirmationDialog", bundle)
            dismiss()
        }

        return binding.root
    }

    companion object
}

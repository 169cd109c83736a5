/*
 * Shows a bottom sheet that embeds BudgetCalculatorFragment and turns the budget held in the
 * activity-scoped BudgetCalculatorViewModel into a fragment result for whoever opened it. The
 * sheet saves or discards the view model's values, logs them, and mirrors its ctaEnabledState onto
 * the apply button. Applying saves, logs, posts the buying power under the caller's result key
 * when it is positive, then dismisses. Closing with changed settings goes through a confirmation
 * dialog whose answer returns as a fragment result, while canceling the sheet discards changes
 * directly. Injection in onCreate must happen before analytics or the view model is touched.
 */
package com.valrilor.autolist.filters

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.FragmentBudgetEstimateBottomSheetBinding
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.onboarding.BudgetCalculatorViewModel
import com.valrilor.autolist.onboarding.BudgetCalculatorViewModelFactory
import com.valrilor.autolist.utils.BottomSheetDialogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BudgetEstimateBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set by component injection in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var budgetCalculatorViewModelFactory: BudgetCalculatorViewModelFactory
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity, so the same instance outlives this sheet; the factory is read lazily
     * on first access, which therefore has to come after injection.
     */
    private val budgetCalculatorViewModel: BudgetCalculatorViewModel by activityViewModels {
        budgetCalculatorViewModelFactory
    }

    /**
     * Shared by the apply button and the positive answer of the exit dialog, so both paths save,
     * log and return the same result.
     */
    private fun applyAndDismiss() {
        budgetCalculatorViewModel.saveBudgetValues()
        val buyingPower = budgetCalculatorViewModel.currentBuyingPower
            logEngagementEvent(
                "apply_budget",
                mapOf(
                    "down_payment"    to budgetCalculatorViewModel.downPayment.toString(),
                    "monthly_payment" to budgetCalculatorViewModel.monthlyPayment.toString(),
                    "credit_range"    to budgetCalculatorViewModel.creditScoreRange,
                    "budget_estimate" to buyingPower.toString(),
                )
            )
            // Only positive buying power is returned; for 0 or a negative value the sheet just
            // dismisses and the caller receives no result.
            if (buyingPower > 0) {
                setFragmentResult(
                    getResultKey(),
                    Bundle().apply { putString(PRICE_BUNDLE_KEY, buyingPower.toString()) }
                )
            }
            dismiss()
    }

    /**
     * Defaults are used when the fragment was created without arguments, for example not through
     * newInstance.
     */
    private fun getFeature(): String =
        arguments?.getString(FEATURE_BUNDLE_KEY) ?: "buying_power_calc"

    private fun getResultKey(): String =
        arguments?.getString(RESULT_KEY_BUNDLE_KEY) ?: "budget_estimate_price_result"

    private fun logEngagementEvent(
        engagementType: String,
        eventContext: Map<String, Any?> = emptyMap()
    ) {
        // Every engagement event carries the "search_filters" category and the feature from the
        // arguments, so callers pass only the type and context.
        analytics.trackEvent(
            EngagementEvent(
                "search_filters",
                getFeature(),
                engagementType,
                eventContext,
            )
        )
    }

    private fun onCloseClicked() {
        logEngagementEvent("close_tap")
        // With unsaved changes the sheet stays open; the dialog's answer is handled by the
        // listener registered in onViewCreated for the same request key.
        if (budgetCalculatorViewModel.haveSettingsChanged()) {
            val dialog = AutolistAlertDialog.Builder()
                .setTitle(R.string.search_apply_changes_text)
                .setBody(R.string.exit_warning_body)
                .setPositiveButtonText(R.string.search_button_default_text)
                .setNegativeButtonText(R.string.discard)
                .setRequestKey(CONFIRM_EXIT_REQUEST_KEY)
                .build()
            // Shown on parentFragmentManager because that is the manager where onViewCreated
            // listens for CONFIRM_EXIT_REQUEST_KEY.
            dialog.show(parentFragmentManager, "budget_exit_confirmation")
        } else {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the analytics call below and before any access to the view model.
        AutoList.getApp().component.inject(this)
        analytics.trackEvent(
            PageViewEvent(
                "search_filters",
                "page_view",
                emptyMap(),
                getFeature(),
            )
        )
        // On recreation the child fragment manager restores the calculator itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.budgetCalculatorContainer,
                    BudgetCalculatorFragment.newInstance(
                        true,
                        getFeature(),
                        "search_filters",
                    )
                )
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the root is returned; onViewCreated binds to it again to reach the buttons.
        return FragmentBudgetEstimateBottomSheetBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Answer from the apply-or-discard dialog shown when closing with unsaved changes
        parentFragmentManager.setFragmentResultListener(
            CONFIRM_EXIT_REQUEST_KEY,
            this
        ) { _, bundle ->
            if (AutolistAlertDialog.getSelectedButton(bundle) == SelectedAlertButton.Positive) {
                logEngagementEvent("apply_changes_tap")
                applyAndDismiss()
            } else {
                logEngagementEvent("discard_tap")
                // The view model is activity-scoped and outlives the sheet, so discarding happens
                // before dismissal.
                budgetCalculatorViewModel.discardChanges()
                dismiss()
            }
        }

        val binding = FragmentBudgetEstimateBottomSheetBinding.bind(view)

        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }

        binding.applyButton.setOnClickListener {
            logEngagementEvent("apply_changes_tap")
            applyAndDismiss()
        }

        // Observed with the view lifecycle so updates stop once the view is destroyed.
        budgetCalculatorViewModel.ctaEnabledState.observe(viewLifecycleOwner) { enabled ->
            binding.applyButton.isEnabled = enabled
        }

        // When the dialog appears, the sheet is expanded and sized to match its parent.
        dialog?.setOnShowListener(
            BottomSheetDialogUtil.expandDialogOnShow { dialogInterface ->
                BottomSheetDialogUtil.setHeightToMatchParent(dialogInterface as BottomSheetDialog)
            }
        )
    }

    /**
     * Runs on back press or an outside tap, not on dismiss(), so apply paths never reach here;
     * unlike the close button, changes are discarded without confirmation.
     */
    override fun onCancel(dialog: DialogInterface) {
        logEngagementEvent("close_tap")
        budgetCalculatorViewModel.discardChanges()
        super.onCancel(dialog)
    }

    companion object {
        private const val FEATURE_BUNDLE_KEY = "feature"
        private const val RESULT_KEY_BUNDLE_KEY = "result_key"
        /**
         * The buying power is stored as a string, so the receiver must parse it.
         */
        private const val PRICE_BUNDLE_KEY = "price"
        private const val CONFIRM_EXIT_REQUEST_KEY = "budget_estimate_confirm_exit"

        /**
         * The caller should listen under resultKey and read the price entry from the returned
         * bundle.
         */
        fun newInstance(feature: String, resultKey: String) = BudgetEstimateBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(FEATURE_BUNDLE_KEY, feature)
                putString(RESULT_KEY_BUNDLE_KEY, resultKey)
            }
        }
    }
}

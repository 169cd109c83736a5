/*
 * Routes a click from one of a budget estimate sheet's buttons to the fragment handler picked when
 * the listener was built.
 */
package unnamed;

import android.view.View;

import com.valrilor.autolist.filters.BudgetEstimateBottomSheetFragment;

public final class BudgetSheetClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 means the close button, and any other value means the apply button.
     */
    public final int which;
    public final BudgetEstimateBottomSheetFragment fragment;

    public BudgetSheetClickListener(BudgetEstimateBottomSheetFragment budgetEstimateBottomSheetFragment, int which) {
        this.which = which;
        this.fragment = budgetEstimateBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int which = this.which;
        BudgetEstimateBottomSheetFragment budgetEstimateBottomSheetFragment = this.fragment;
        // Only 0 is checked, so for example 1, 5 or -1 all reach the apply handler.
        switch (which) {
            case 0:
                BudgetEstimateBottomSheetFragment.onCloseButtonClick(budgetEstimateBottomSheetFragment, it);
                return;
            default:
                BudgetEstimateBottomSheetFragment.onApplyButtonClick(budgetEstimateBottomSheetFragment, it);
                return;
        }
    }
}

/*
 * Routes callbacks from analytics, the budget summary header and single-range sliders to static
 * handlers on one BudgetCalculatorFragment. A single instance implements all three listener
 * interfaces. The mode fixed at construction decides which fragment updater receives a slider
 * value.
 */
package unnamed;

import android.os.Bundle;

import com.valrilor.autolist.filters.BudgetCalculatorFragment;
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView;
import com.valrilor.autolist.views.SingleRangeView;

public final class BudgetCalculatorListener implements AnalyticsListener, BudgetSummaryHeaderView.BudgetSummaryHeaderListener, SingleRangeView.ValueUpdateListener {
    public final BudgetCalculatorFragment fragment;
    public final int mode;

    public BudgetCalculatorListener(BudgetCalculatorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onEvent(String str, Bundle bundle) {
        BudgetCalculatorFragment.handleEvent(this.fragment, str, bundle);
    }

    @Override
    public void onShowDialog(androidx.fragment.app.i dialog) {
        BudgetCalculatorFragment.showDialog(this.fragment, dialog);
    }

    @Override
    public void onValueUpdated(Integer num) {
        BudgetCalculatorFragment budgetCalculatorFragment = this.fragment;
        // Mode 2 goes to the second range and mode 3 to the third. Every other mode, such as 0 or
        // 1, reaches updateRangeValue.
        switch (this.mode) {
            case 2:
                BudgetCalculatorFragment.updateSecondRangeValue(budgetCalculatorFragment, num);
                break;
            case 3:
                BudgetCalculatorFragment.updateThirdRangeValue(budgetCalculatorFragment, num);
                break;
            default:
                BudgetCalculatorFragment.updateRangeValue(budgetCalculatorFragment, num);
                break;
        }
    }
}

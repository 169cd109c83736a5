/*
 * Hosts a new MonthlyPaymentFragment through SingleFragmentActivity with the default constructor
 * argument, so the fragment's button debouncing runs on Dispatchers.Main.
 */
package com.valrilor.autolist.settings.monthlypayment

import com.valrilor.autolist.settings.SingleFragmentActivity

/**
 * Phone host for the monthly payment settings; on tablets MoreActivity shows the fragment in its
 * detail pane. Started from the More screen, the VDP price analysis and the vehicle list.
 */
class MonthlyPaymentActivity : SingleFragmentActivity<MonthlyPaymentFragment>() {
    override fun createFragment(): MonthlyPaymentFragment {
        return MonthlyPaymentFragment()
    }
}

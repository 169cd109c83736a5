/*
 * Shows the general info fragment and opens the CCPA opt-out activity when that fragment reports a
 * CCPA click.
 */
package com.valrilor.autolist.activities

import android.content.Intent
import android.os.Bundle
import com.valrilor.autolist.fragments.GeneralInfoFragment

class GeneralInfoActivity : SingleFragmentActivity<GeneralInfoFragment>(), GeneralInfoFragment.CcpaClickListener {
    override fun createFragment(): GeneralInfoFragment = GeneralInfoFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is attached after super.onCreate, when the base class has set fragment. If
        // fragment is still null, no listener is set.
        fragment?.setCcpaClickListener(this)
    }

    override fun onCcpaClick() {
        startActivity(Intent(this, CcpaOptOutActivity::class.java))
    }
}

/*
 * Shows GeneralInfoFragment alone and answers its CCPA click by opening CcpaOptOutActivity.
 */
package com.valrilor.autolist.settings

import android.content.Intent
import android.os.Bundle
import com.valrilor.autolist.fragments.GeneralInfoFragment

class GeneralInfoActivity : SingleFragmentActivity<GeneralInfoFragment>(), GeneralInfoFragment.CcpaClickListener {
    override fun createFragment(): GeneralInfoFragment {
        return GeneralInfoFragment()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate has already set fragment, whether restored or newly created, so the
        // listener is attached in both cases.
        fragment?.setCcpaClickListener(this)
    }

    override fun onCcpaClick() {
        startActivity(Intent(this, CcpaOptOutActivity::class.java))
    }
}

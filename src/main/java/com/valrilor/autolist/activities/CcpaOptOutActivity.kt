/*
 * Shows the CCPA opt-out screen by hosting a new CcpaOptOutFragment each time.
 */
package com.valrilor.autolist.activities

import com.valrilor.autolist.fragments.CcpaOptOutFragment

class CcpaOptOutActivity : SingleFragmentActivity<CcpaOptOutFragment>() {
    override fun createFragment(): CcpaOptOutFragment = CcpaOptOutFragment()
}

/*
 * Hosts a CcpaOptOutFragment as the only screen content, with up navigation enabled.
 */
package com.valrilor.autolist.settings

import com.valrilor.autolist.fragments.CcpaOptOutFragment

class CcpaOptOutActivity : SingleFragmentActivity<CcpaOptOutFragment>() {
    override fun createFragment(): CcpaOptOutFragment {
        return CcpaOptOutFragment()
    }
}

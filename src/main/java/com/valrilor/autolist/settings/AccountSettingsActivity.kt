/*
 * SingleFragmentActivity hosts whatever createFragment returns; here that is a new
 * AccountSettingsFragment with no arguments.
 */
package com.valrilor.autolist.settings

import com.valrilor.autolist.fragments.AccountSettingsFragment

/**
 * Phone host for the account settings; on tablets MoreActivity shows the fragment in its detail
 * pane.
 */
class AccountSettingsActivity : SingleFragmentActivity<AccountSettingsFragment>() {
    override fun createFragment(): AccountSettingsFragment {
        return AccountSettingsFragment()
    }
}

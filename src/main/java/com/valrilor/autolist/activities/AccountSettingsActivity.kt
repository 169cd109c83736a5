/*
 * Hosts the account settings fragment and passes results from the auth-parameter change and
 * reauthentication dialogs on to it. The fragment is built with a purpose string read from the
 * launching intent. Each callback reaches the fragment only while it is attached, so results that
 * arrive after it detaches are dropped. A cancelled reauthentication is treated the same as a
 * cancelled parameter change.
 */
package com.valrilor.autolist.activities

import android.os.Bundle
import android.view.MenuItem
import com.valrilor.autolist.fragments.AccountSettingsFragment
import com.valrilor.autolist.fragments.dialogs.AuthReauthenticateFragment
import com.valrilor.autolist.fragments.dialogs.ChangeAuthParamFragment

class AccountSettingsActivity : SingleFragmentActivity<AccountSettingsFragment>(), ChangeAuthParamFragment.OnAuthParamChangeListener, AuthReauthenticateFragment.OnReauthenticateListener {

    override fun createFragment(): AccountSettingsFragment = AccountSettingsFragment.newInstance(initiatingPurpose)

    var initiatingPurpose: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate so the value is ready if the base class builds the
        // fragment during that call. It stays null when the intent has no such extra.
        initiatingPurpose = intent.getStringExtra("initiatedPurpose")
        super.onCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAuthParamChangeSuccess() {
        if (fragment?.isAdded == true) {
            fragment?.onChangeParamSuccess()
        }
    }

    override fun onAuthParamChangeCancel() {
        if (fragment?.isAdded == true) {
            fragment?.onChangeParamCancel()
        }
    }

    override fun onReauthenticationSuccess() {
        if (fragment?.isAdded == true) {
            fragment?.onReauthenticationSuccess()
        }
    }

    override fun onReauthenticationCancel() {
        // This routes to the parameter-change cancel path, so the fragment cannot tell the two
        // cancels apart.
        onAuthParamChangeCancel()
    }
}

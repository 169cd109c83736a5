/*
 * Hosts the More section list in the main container and routes each chosen section either into a
 * detail pane on tablets or to a separate activity on phones. Dialog and child fragments report
 * back through the listener methods. Each method forwards the result to the current detail
 * fragment only if it has the expected type. The field detailFragment is the shared state:
 * onCreate sets it from the fragment manager, and replaceDetailFragment changes it afterwards.
 */
package com.valrilor.autolist.activities

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.valrilor.autolist.R
import com.valrilor.autolist.fragments.AccountSettingsFragment
import com.valrilor.autolist.fragments.CcpaOptOutFragment
import com.valrilor.autolist.fragments.GeneralInfoFragment
import com.valrilor.autolist.fragments.MonthlyPaymentFragment
import com.valrilor.autolist.fragments.MoreFragment
import com.valrilor.autolist.fragments.NetworkSettingsFragment
import com.valrilor.autolist.fragments.NotificationSettingsFragment
import com.valrilor.autolist.fragments.dialogs.AuthReauthenticateFragment
import com.valrilor.autolist.fragments.dialogs.ChangeAuthParamFragment
import com.valrilor.autolist.fragments.dialogs.ImagePrefDialogFragment
import com.valrilor.autolist.fragments.dialogs.PercentPrefDialogFragment
import com.valrilor.autolist.fragments.dialogs.RangeParamDialogFragment
import com.valrilor.autolist.utils.ViewUtils

class MoreActivity : BaseActivity(), MoreFragment.OnSectionClickListener,
    ImagePrefDialogFragment.SelectionListener, RangeParamDialogFragment.SelectionListener,
    PercentPrefDialogFragment.SelectionListener, ChangeAuthParamFragment.OnAuthParamChangeListener,
    AuthReauthenticateFragment.OnReauthenticateListener, GeneralInfoFragment.CcpaClickListener {

    override fun getContentViewId(): Int {
        return R.layout.activity_more
    }

    override fun getBottomNavigationTabIndex() = 4

    override fun shouldShowBottomNavigation() = true

    override fun onSectionClick(section: MoreFragment.Section) {
        launchSection(section)
    }

    /**
     * The as? cast yields null when another detail fragment is shown, or on phones where none is
     * set, so the callback is dropped.
     */
    override fun onReauthenticationSuccess() {
        (detailFragment as? AccountSettingsFragment)?.onReauthenticationSuccess()
    }

    /**
     * Cancelling reauthentication is handled exactly like cancelling a parameter change.
     */
    override fun onReauthenticationCancel() {
        onAuthParamChangeCancel()
    }

    override fun onAuthParamChangeSuccess() {
        (detailFragment as? AccountSettingsFragment)?.onChangeParamSuccess()
    }

    override fun onAuthParamChangeCancel() {
        (detailFragment as? AccountSettingsFragment)?.onChangeParamCancel()
    }

    /**
     * The preference is stored whatever the detail pane shows; only the on-screen refresh depends
     * on a NetworkSettingsFragment being current.
     */
    override fun onImagePrefSelected(value: String) {
        storage.putFullSizeImageLoadingPreference(value)
        (detailFragment as? NetworkSettingsFragment)?.updateImageLoadingSetting()
    }

    override fun onRangeParamSelected(paramName: String, value: Int) {
        (detailFragment as? MonthlyPaymentFragment)?.onRangeParamSelected(paramName, value)
    }

    override fun onPercentSelected(percent: Float) {
        (detailFragment as? MonthlyPaymentFragment)?.onPercentSelected(percent)
    }

    /**
     * Follows the same tablet/phone split as launchSection: a detail pane on tablets, a standalone
     * activity otherwise.
     */
    override fun onCcpaClick() {
        if (ViewUtils.isTablet()) {
            replaceDetailFragment(CcpaOptOutFragment())
        } else {
            startActivity(Intent(this, CcpaOptOutActivity::class.java))
        }
    }

    /*
     * On tablets, more fragment and detail fragment are both displayed at the same time.
     */
    private var detailFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores MoreFragment itself, so a new one is
        // added only when the container is empty; otherwise a second instance would be created.
        var fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as MoreFragment?
        if (fragment == null) {
            fragment = MoreFragment()
            supportFragmentManager.beginTransaction().replace(R.id.main_fragment_container, fragment).commit()
        }
        // Re-read after restore so the field points at the restored detail fragment rather than
        // staying null, which would make every forwarding callback a no-op.
        detailFragment = supportFragmentManager.findFragmentById(R.id.detail_fragment_container)
        // The "sectionName" extra is set by NotificationSettingsActivity, for example. It only
        // opens a section when nothing was restored, so a rotation keeps the pane the user had.
        // valueOf needs an exact Section constant name and throws IllegalArgumentException for any
        // other string.
        if (detailFragment == null && ViewUtils.isTablet()) {
            intent?.getStringExtra("sectionName")?.let { sectionName ->
                launchSection(MoreFragment.Section.valueOf(sectionName))
            }
        }

        setSupportActionBar(toolbar)
    }

    /**
     * On phones detailFragment is left untouched, so the forwarding callbacks stay inert there.
     */
    private fun launchSection(section: MoreFragment.Section) {
        when (section) {
            MoreFragment.Section.ACCOUNT_SETTINGS -> {
                if (ViewUtils.isTablet()) {
                    replaceDetailFragment(AccountSettingsFragment())
                } else {
                    val intent = Intent(this, AccountSettingsActivity::class.java)
                    startActivity(intent)
                }
            }
            MoreFragment.Section.MONTHLY_PAYMENT_SETTINGS -> {
                if (ViewUtils.isTablet()) {
                    replaceDetailFragment(MonthlyPaymentFragment())
                } else {
                    val intent = Intent(this, MonthlyPaymentActivity::class.java)
                    startActivity(intent)
                }
            }
            MoreFragment.Section.NETWORK_SETTINGS -> {
                if (ViewUtils.isTablet()) {
                    replaceDetailFragment(NetworkSettingsFragment())
                } else {
                    val intent = Intent(this, NetworkSettingsActivity::class.java)
                    startActivity(intent)
                }
            }
            MoreFragment.Section.NOTIFICATION_SETTINGS -> {
                if (ViewUtils.isTablet()) {
                    replaceDetailFragment(NotificationSettingsFragment())
                } else {
                    val intent = Intent(this, NotificationSettingsActivity::class.java)
                    startActivity(intent)
                }
            }
            MoreFragment.Section.GENERAL_INFO -> {
                if (ViewUtils.isTablet()) {
                    // Only this tablet instance gets the activity as its CCPA listener, which
                    // routes its clicks to onCcpaClick.
                    val generalInfoFragment = GeneralInfoFragment()
                    generalInfoFragment.ccpaClickListener = this
                    replaceDetailFragment(generalInfoFragment)
                } else {
                    val intent = Intent(this, GeneralInfoActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The field is updated before the transaction, because commit is asynchronous. Callbacks
     * arriving in between already see the new fragment.
     */
    private fun replaceDetailFragment(newDetailFragment: Fragment) {
        detailFragment = newDetailFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.detail_fragment_container, detailFragment!!)
            .commit()
    }
}

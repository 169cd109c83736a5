/*
 * Runs the More screen: a MoreFragment list in the main container and, on tablets, a detail pane
 * that shows the chosen section's fragment. Section clicks from MoreFragment and CCPA clicks from
 * GeneralInfoFragment arrive through listener callbacks and go to launchSection or onCcpaClick. On
 * phones, those calls start a separate settings activity instead. detailFragment tracks what the
 * detail pane holds, so the image preference callback can refresh a NetworkSettingsFragment shown
 * there.
 */
package com.valrilor.autolist.settings

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.fragments.AccountSettingsFragment
import com.valrilor.autolist.fragments.CcpaOptOutFragment
import com.valrilor.autolist.fragments.GeneralInfoFragment
import com.valrilor.autolist.fragments.MoreFragment
import com.valrilor.autolist.fragments.NetworkSettingsFragment
import com.valrilor.autolist.fragments.NotificationSettingsFragment
import com.valrilor.autolist.fragments.dialogs.ImagePrefDialogFragment
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentActivity
import com.valrilor.autolist.settings.monthlypayment.MonthlyPaymentFragment
import com.valrilor.autolist.utils.ViewUtils

class MoreActivity :
    BaseActivity(),
    MoreFragment.OnSectionClickListener,
    ImagePrefDialogFragment.SelectionListener,
    GeneralInfoFragment.CcpaClickListener {
    /**
     * Fragment in the detail container, set by the lookup in onCreate and by
     * replaceDetailFragment; null when nothing is there.
     */
    private var detailFragment: Fragment? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_more
    }

    override fun shouldShowBottomNavigation(): Boolean {
        return true
    }

    /**
     * Index of the bottom navigation tab that this screen belongs to.
     */
    override fun getBottomNavigationTabIndex(): Int? {
        return 4
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // this avoids creating a new fragment when the device is rotated
        val fragmentManager = supportFragmentManager
        var mainFragment = fragmentManager
            .findFragmentById(R.id.main_fragment_container) as MoreFragment?
        if (mainFragment == null) {
            mainFragment = MoreFragment()
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.main_fragment_container, mainFragment)
            transaction.commit()
        }

        // A restored detail fragment is kept as it is; only an empty pane gets an initial section.
        detailFragment = fragmentManager.findFragmentById(R.id.detail_fragment_container)
        if (detailFragment == null) {
            val extras = getIntent()

            // The sectionName extra, set for example by NotificationSettingsActivity when it
            // rebuilds the back stack, reopens that section in the pane on tablets; phones ignore
            // it here.
            if (ViewUtils.isTablet() && extras != null) {
                val lastSection = extras.getStringExtra("sectionName")
                if (lastSection != null) {
                    // valueOf throws IllegalArgumentException if the extra is not an exact Section
                    // name.
                    launchSection(MoreFragment.Section.valueOf(lastSection))
                }
            }
        }

        setSupportActionBar(toolbar)
    }

    /**
     * Tablets show the section's fragment in the detail pane; phones start the matching standalone
     * activity.
     */
    private fun launchSection(section: MoreFragment.Section) {
        when (section) {
            MoreFragment.Section.ACCOUNT_SETTINGS -> if (ViewUtils.isTablet()) {
                replaceDetailFragment(AccountSettingsFragment())
            } else {
                startActivity(Intent(this, AccountSettingsActivity::class.java))
            }

            MoreFragment.Section.NETWORK_SETTINGS -> if (ViewUtils.isTablet()) {
                replaceDetailFragment(NetworkSettingsFragment())
            } else {
                startActivity(Intent(this, NetworkSettingsActivity::class.java))
            }

            MoreFragment.Section.MONTHLY_PAYMENT -> if (ViewUtils.isTablet()) {
                replaceDetailFragment(MonthlyPaymentFragment())
            } else {
                startActivity(Intent(this, MonthlyPaymentActivity::class.java))
            }

            MoreFragment.Section.NOTIFICATION_SETTINGS -> if (ViewUtils.isTablet()) {
                replaceDetailFragment(NotificationSettingsFragment())
            } else {
                startActivity(Intent(this, NotificationSettingsActivity::class.java))
            }

            MoreFragment.Section.GENERAL_INFO -> {
                if (ViewUtils.isTablet()) {
                    val generalInfoFragment = GeneralInfoFragment()
                    // Set here so that CCPA clicks from the pane reach this activity's
                    // onCcpaClick.
                    generalInfoFragment.setCcpaClickListener(this)
                    replaceDetailFragment(generalInfoFragment)
                } else {
                    startActivity(Intent(this, GeneralInfoActivity::class.java))
                }
            }
        }
    }

    /**
     * Records the new fragment before committing, so detailFragment matches the pane even while
     * the transaction is still pending.
     */
    private fun replaceDetailFragment(fragment: Fragment) {
        detailFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.detail_fragment_container, fragment)
        transaction.commit()
    }

    /**
     * Saves the choice, then refreshes only a NetworkSettingsFragment shown in the detail pane;
     * other detail fragments are left alone.
     */
    override fun onImagePrefSelected(value: String) {
        storage.putFullSizeImageLoadingPreference(value)
        // Let the fragment know to update itself
        if (detailFragment is NetworkSettingsFragment) {
            (detailFragment as NetworkSettingsFragment?)!!.updateImageLoadingSetting()
        }
    }

    /**
     * A null section is ignored.
     */
    override fun onSectionClick(section: MoreFragment.Section?) {
        if (section != null) {
            launchSection(section)
        }
    }

    /**
     * Works like the section handling: the CCPA opt-out replaces the detail pane on tablets and
     * opens CcpaOptOutActivity on phones.
     */
    override fun onCcpaClick() {
        if (ViewUtils.isTablet()) {
            replaceDetailFragment(CcpaOptOutFragment())
        } else {
            startActivity(Intent(this, CcpaOptOutActivity::class.java))
        }
    }
}

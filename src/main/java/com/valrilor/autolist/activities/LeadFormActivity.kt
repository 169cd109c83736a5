/*
 * Hosts the lead form screen for a single vehicle. onCreate first pulls its services from the
 * app's Dagger component, then reads the vin, vehicle and lead source page from the launching
 * intent and hands them to a LeadFormFragment as arguments under the same keys. When a vehicle is
 * present, its year/make/model becomes the title and its price/mileage/location the subtitle. The
 * companion builds the launch intent and starts it for a result with request code 5. The screen
 * slides in on create and slides out on finish, and it closes itself whenever a child result with
 * request code 2 comes back.
 */
package com.valrilor.autolist.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.fragments.BaseFragment
import com.valrilor.autolist.fragments.LeadFormFragment
import com.google.common.base.Strings

class LeadFormActivity : BaseActivity() {

    /**
     * These three fields are filled from intent extras in onCreate and stay null when the caller
     * left an extra out.
     */
    var vin: String? = null
    var vehicle: Vehicle? = null
    var leadSourcePage: String? = null
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    override fun getContentViewId(): Int = R.layout.activity_lead_form

    /**
     * The slide-out animation runs after super.finish, so it applies to every close path,
     * including the one from onActivityResult.
     */
    override fun finish() {
        super.finish()
        slideOutToRight()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code is checked, so any resultCode for request 2, including a cancel,
        // closes this screen as well.
        if (requestCode == 2) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The component is cast to the concrete Dagger class, so a component of any other type
        // fails here with a ClassCastException. The base-class service fields are set first,
        // before anything later in onCreate uses them.
        val component = AutoList.getApp().component as DaggerAutoListComponent
        client = component.provideClientProvider.get()
        analytics = component.analyticsProvider.get()
        storage = component.localStorageProvider.get()
        pushNotificationManager = component.provideNotificationManagerProvider.get()
        userEngagementManager = component.userEngagementManager
        userManager = component.provideUserManagerProvider.get()
        appLaunchViewModelFactory = component.appLaunchViewModelFactory

        vehicleDisplayUtils = component.vehicleDisplayUtils

        vin = intent.getStringExtra("vin")
        vehicle = intent.getParcelableExtra("vehicle")
        leadSourcePage = intent.getStringExtra(LEAD_SOURCE_ARG)

        // After recreation, the fragment manager has already restored the fragment, so a new one
        // is added only on first creation and never stacked twice.
        val fragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as BaseFragment?

        if (fragment == null) {
            val leadFormFragment: Fragment = LeadFormFragment()
            val arguments = Bundle()
            // The fragment arguments reuse the intent keys, so the fragment reads the same names
            // the activity received.
            arguments.putString("vin", vin)
            arguments.putParcelable("vehicle", vehicle)
            arguments.putString(LEAD_SOURCE_ARG, leadSourcePage)
            leadFormFragment.arguments = arguments

            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(R.id.main_fragment_container, leadFormFragment, LeadFormFragment::class.java.simpleName)
            transaction.commit()
        }

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without a vehicle extra, the title and subtitle are left at their defaults.
        vehicle?.let {
            title = vehicleDisplayUtils.yearMakeModelString(it)
            setSubTitle(vehicleDisplayUtils.priceMileageLocationString(it))
        }

        slideInFromRight()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is routed through back handling rather than through parent
        // navigation.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * This key is shared by the intent extra and the fragment argument for the lead source
         * page.
         */
        const val LEAD_SOURCE_ARG = "leadSourcePage"

        @JvmStatic
        fun getLeadFormActivityIntent(callingActivity: Activity, vin: String?, vehicle: Vehicle?, leadSourcePage: String?): Intent {
            val intent = Intent(callingActivity, LeadFormActivity::class.java)
            intent.putExtra("vin", vin)
            intent.putExtra("vehicle", vehicle)
            intent.putExtra(LEAD_SOURCE_ARG, leadSourcePage)
            return intent
        }

        @JvmStatic
        fun startLeadFormActivity(callingActivity: Activity, vin: String?, vehicle: Vehicle?, leadSourcePage: String?) {
            // When vin is null or empty, the screen is not opened; the attempt is only logged and an
            // exception is handed to Crashlytics.logException, never thrown.
            if (Strings.isNullOrEmpty(vin)) {
                timber.log.Timber.f("Attempted to start lead form with null vin")

                val exception = Exception("Attempted to start lead form with null vin")
                com.crashlytics.android.Crashlytics.logException(exception)
            } else {
                // The screen is started with request code 5, so the caller's onActivityResult gets
                // its result under that code.
                callingActivity.startActivityForResult(getLeadFormActivityIntent(callingActivity, vin, vehicle, leadSourcePage), 5)
            }
        }
    }
}

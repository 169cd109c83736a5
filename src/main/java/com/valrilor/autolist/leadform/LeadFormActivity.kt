/*
 * Hosts LeadFormFragment for one vehicle, taking the VIN, the vehicle and a source-page name from
 * intent extras written by the companion factory. onCreate turns the source page into an analytics
 * tag, adds the fragment only when the container is empty, and fills the toolbar from the vehicle.
 * Toolbar up and system back both go through the back dispatcher, which logs a close event and
 * then finishes. A result for request code 2 also finishes, and every finish plays the slide-out
 * animation.
 */
package com.valrilor.autolist.leadform

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.addCallback
import androidx.fragment.app.commit

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.fragments.BaseFragment

import javax.inject.Inject

class LeadFormActivity : BaseActivity() {

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    private var vin: String? = null
    private var vehicle: Vehicle? = null
    private lateinit var leadSourcePage: String

    companion object {
        /**
         * The extra keys must match those read in onCreate; the vehicle is read back with
         * getParcelableExtra.
         */
        fun getLeadFormActivityIntent(
            callingActivity: Activity,
            vin: String?,
            vehicle: Vehicle?,
            leadSourcePage: String?
        ): Intent {
            val intent = Intent(callingActivity, LeadFormActivity::class.java)
            intent.putExtra("vin", vin)
            intent.putExtra("vehicle", vehicle)
            intent.putExtra("leadSourcePage", leadSourcePage)
            return intent
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_lead_form
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)

        vin = intent.getStringExtra("vin")
        vehicle = intent.getParcelableExtra("vehicle")

        // The tag is "<source>_lead_form"; for example, "search" gives "search_lead_form", while a
        // null or empty source gives just "lead_form".
        val sb = StringBuilder()
        intent.getStringExtra("leadSourcePage")?.let {
            sb.append(it)
        }

        if (sb.isNotEmpty()) {
            sb.append("_")
        }
        sb.append("lead_form")

        leadSourcePage = sb.toString()

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when none is found, which avoids a duplicate.
        var baseFragment: BaseFragment?
        baseFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as BaseFragment?

        if (baseFragment == null) {
            baseFragment = LeadFormFragment.newInstance(vin, vehicle, leadSourcePage)
            baseFragment?.let {
                supportFragmentManager.commit {
                    add(
                        R.id.main_fragment_container,
                        it,
                        it::class.java.simpleName
                    )
                }
            }
        }

        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // With no vehicle, the toolbar keeps its default title and no subtitle.
        vehicle?.let {
            title = vehicleDisplayUtils.yearMakeModelTrimString(it)
            setSubTitle(vehicleDisplayUtils.priceMileageLocationString(it))
        }

        slideInFromRight()
    }

    /**
     * Reads the lateinit leadSourcePage, so it must only run after onCreate.
     */
    private fun logLeadFormDismissal() {
        analytics.trackEvent(
            EngagementEvent(
                leadSourcePage,
                "lead_form",
                "close_tap",
                mapOf(
                    "category" to "lead-form",
                    "action" to "tap",
                    "label" to "close_tap",
                    "value" to emptyMap<String, Any>(),
                    "owner" to "autolist-mobile",
                )
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // The callback is bound to this activity's lifecycle, so it only fires while the activity
        // is started.
        onBackPressedDispatcher.addCallback(this) {
            logLeadFormDismissal()
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Routing through the dispatcher gives the up arrow the same logging and finish as
            // system back.
            onBackPressedDispatcher.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever the result code, a result for request code 2 closes the form.
        if (requestCode == 2) {
            finish()
        }
    }

    /**
     * The slide-out runs after super.finish, so it applies to every exit path.
     */
    override fun finish() {
        super.finish()
        slideOutToRight()
    }
}

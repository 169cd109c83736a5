/*
 * Shows a dealer's web page for a vehicle inside a WebViewFragment. The page address comes from
 * the intent's data URI, and the vehicle comes from the intent extras. The vehicle fills the
 * title, the subtitle and the share action. Back presses go to the fragment first, and the
 * activity handles them only when the fragment does not.
 */
package com.valrilor.autolist.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.fragments.WebViewFragment
import javax.inject.Inject

class DealerSiteActivity : BaseActivity() {

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    private var vehicle: Vehicle? = null

    private var webViewFragment: WebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (AutoList.getApp().component as DaggerAutoListComponent).inject(this)

        // The fragment is looked up first so a restored instance is reused rather than added
        // twice.
        webViewFragment = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as WebViewFragment?

        val extras: Bundle?
        if (intent != null) {
            if (webViewFragment == null) {
                // intent.data may be null, and it is passed through to the fragment as is.
                webViewFragment = WebViewFragment.newInstance(intent.data)
                supportFragmentManager.beginTransaction()
                    .add(R.id.main_fragment_container, webViewFragment!!, WebViewFragment::class.java.name)
                    .commit()
            }
            extras = intent.extras
            // The vehicle is read as a Parcelable under KEY_VEHICLE. The title and subtitle stay
            // unchanged when it is absent.
            vehicle = if (extras == null) null else extras.getParcelable<Vehicle>(KEY_VEHICLE)
            vehicle?.let {
                title = vehicleDisplayUtils.yearMakeModelString(it)
                setSubTitle(vehicleDisplayUtils.priceMileageLocationString(it))
            }
        }

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.dealer_site, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // Sharing needs a vehicle to build the subject and text. Without one the tap is still
            // reported as handled but does nothing.
            R.id.dealer_site_menu_item_share -> {
                vehicle?.let {
                    val intent = userEngagementManager.getTextShareIntent(
                        vehicleDisplayUtils.yearMakeModelString(it),
                        vehicleDisplayUtils.getShareTextString(it.vin)
                    )
                    startActivity(intent)
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The activity only steps back when the fragment returns false or is missing. A true
        // result means the fragment consumed the press.
        if (webViewFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    companion object {
        private const val KEY_VEHICLE = "vehicle"
    }
}

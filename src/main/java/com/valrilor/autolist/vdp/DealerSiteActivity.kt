/*
 * Hosts a WebViewFragment that loads the intent's data URI and titles the action bar from a
 * vehicle passed as a parcelable extra. The menu offers a share action for that vehicle. Back
 * presses go to the fragment first, and the activity finishes only when the fragment does not
 * consume them.
 */
package com.valrilor.autolist.vdp

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.fragments.WebViewFragment

import javax.inject.Inject

class DealerSiteActivity : BaseActivity() {

    @Inject
    lateinit var vehicleDisplayUtils: VehicleDisplayUtils

    private var vehicle: Vehicle? = null
    private var webViewFragment: WebViewFragment? = null

    private fun addBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    webViewFragment?.let { fragment ->
                        if (fragment.onBackPressed()) {
                            return
                        }
                    }
                    finish()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before the vehicleDisplayUtils calls below.
        AutoList.getApp().component.inject(this)

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // created and added only when none is found in the container.
        webViewFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container) as WebViewFragment?
        if (intent != null) {
            // if fragment wasn't previously created
            if (webViewFragment == null) {
                webViewFragment = WebViewFragment.newInstance(intent.data)
                supportFragmentManager.commit {
                    add(R.id.main_fragment_container, webViewFragment!!, WebViewFragment::class.java.name)
                }
            }

            // The vehicle extra is optional; without it the title and subtitle are left as they
            // are and the share item does nothing.
            vehicle = intent.extras?.getParcelable("vehicle")
            vehicle?.let {
                this.title = vehicleDisplayUtils.yearMakeModelString(it)
                setSubTitle(vehicleDisplayUtils.priceMileageLocationString(it))
            }
        }

        // Show the up button in the action bar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        addBackPressedCallback()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.dealer_site, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button just finishes the activity instead of navigating to a parent activity.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.dealer_site_menu_item_share -> {
                vehicle?.let { vehicle ->
                    startActivity(
                        userEngagementManager.getTextShareIntent(
                            vehicleDisplayUtils.yearMakeModelString(vehicle),
                            vehicleDisplayUtils.getShareTextString(vehicle.vin)
                        )
                    )
                }
                // The share item is reported as handled even when no vehicle is set.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}

/*
 * Dialog shown when location services are off. It offers to open the system location settings or
 * to enter a location by hand, and logs each choice as a "location_services_off" event.
 * LocationUtils supplies the settings intent.
 */
package com.valrilor.autolist.fragments.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.views.surveyviews.HasLocationEntryView
import javax.inject.Inject

class LocationServicesDialogFragment : BaseDialogFragment() {
    @Inject lateinit var locationUtils: LocationUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish here, before onCreateDialog, because the positive button uses
        // locationUtils.
        AutoList.getApp().component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the application context when the fragment has no activity.
        val builder = AlertDialog.Builder(activity ?: AutoList.getApp())
        builder.setTitle(R.string.location_services_dialog_title)
        builder.setMessage(R.string.location_services_dialog_message)
        builder.setPositiveButton(R.string.turn_on) { _, _ ->
            startActivity(locationUtils.getLocationSettingsIntent())
            analytics.trackEvent("location_services_off", "turn_on", null, null)
        }
        // The place autocomplete screen opens only if the host activity implements
        // HasLocationEntryView. Otherwise the dialog just closes.
        builder.setNegativeButton(R.string.input_location) { dialog, _ ->
            analytics.trackEvent("location_services_off", "cancel", null, null)
            dialog.dismiss()
            (activity as? HasLocationEntryView)?.startPlaceAutoCompleteActivity()
        }
        return builder.create()
    }

    companion object
}

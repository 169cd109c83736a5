/*
 * A single callback a host implements to react to dialog dismissal.
 */
package com.valrilor.autolist.vdp

interface MissingVehicleHandler {
    fun onDialogDismissed()
}

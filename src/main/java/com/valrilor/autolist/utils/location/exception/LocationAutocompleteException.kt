/*
 * Turns a Play services Status into a GeoException carrying its status message.
 */
package com.valrilor.autolist.utils.location.exception

import com.google.android.gms.common.api.Status

class LocationAutocompleteException(status: Status) : GeoException() {
    override val message: String? = status.statusMessage
}

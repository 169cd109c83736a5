/*
 * Holds the lead-post reply, either a numeric id or error lists.
 */
package com.valrilor.autolist.services.leadposting.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeadPostResponse(
    var lead_id: Int? = null, // nullable
    var errors: HashMap<String, ArrayList<String>>? = null,
) : Parcelable {

    /**
     * Gives lead_id as text, for example 42 becomes "42"; null stays null.
     */
    val leadId: String?
        get() = lead_id?.toString()

}

/*
 * Holds the result of posting a lead, an optional numeric id and an optional map from string keys
 * to string lists, and lets it pass through an Android Parcel. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: a 0/1 presence flag per field, then the
 * value. CREATOR hands the Parcel constructor to the platform.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.HashMap

data class LeadPostResult(
    var lead_id: Int? = null,
    var errors: HashMap<String, ArrayList<String>>? = null,
) : Parcelable {
    /**
     * Gives the id as decimal text, or null when absent; for example 42 becomes "42".
     */
    fun getLeadId(): String? {
        return lead_id?.toString()
    }

    // Each nullable field is preceded by a 0/1 presence flag.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        lead_id = if (parcel.readInt() == 0) null else parcel.readInt(),
        errors = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            HashMap<String?, ArrayList<String>?>(size).apply {
                // Reads as many key/list pairs as the size written, each key before its list.
                repeat(size) {
                    val key = parcel.readString()
                    put(key, parcel.createStringArrayList())
                }
            } as HashMap<String, ArrayList<String>>
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val leadId = lead_id
        if (leadId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(leadId)
        }
        if (errors == null) {
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            // The size goes first so the reader knows how many pairs follow.
            dest.writeInt(errors!!.size)
            errors!!.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeStringList(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadPostResult> {
        override fun createFromParcel(parcel: Parcel): LeadPostResult {
            return LeadPostResult(parcel)
        }

        override fun newArray(size: Int): Array<LeadPostResult?> {
            return arrayOfNulls(size)
        }
    }
}

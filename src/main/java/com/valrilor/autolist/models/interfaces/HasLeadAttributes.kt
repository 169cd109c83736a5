/*
 * Declares the contact and source fields of a lead, parcelable between Android components.
 */
package com.valrilor.autolist.models.interfaces

import android.os.Parcelable

interface HasLeadAttributes : Parcelable {
    val name: String
    val email: String
    val vin: String
    val zip: String
    val phone: String
    val sourcePage: String
    val partnerType: String
}

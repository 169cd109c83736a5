/*
 * Parcelable, so a lead post's result can be passed in bundles or intents; both ids may be null.
 */
package com.valrilor.autolist.models.interfaces

import android.os.Parcelable

/**
 * A lead post's result: the lead and user ids the server gave it, either may be absent.
 */
interface LeadResponse : Parcelable {
    fun getLeadId(): String?
    fun getUserId(): String?
}

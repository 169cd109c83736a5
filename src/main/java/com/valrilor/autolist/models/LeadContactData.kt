/*
 * Immutable record of a lead's contact details, message and alert opt-in.
 */
package com.valrilor.autolist.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from these constructor properties.
 */
@Parcelize
data class LeadContactData(
  val name: String,
  val email: String,
  val phone: String,
  val zip: String,
  val message: String? = null,
  val preferredContactMethod: String? = "email",
  val isDefaultMessage: Boolean = true,
  val isOptInAlerts: Boolean = false,
) : Parcelable

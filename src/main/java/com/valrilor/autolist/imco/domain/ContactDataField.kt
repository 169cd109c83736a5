/*
 * Closed set of contact fields, each a singleton, so a `when` over them can be exhaustive.
 */
package com.valrilor.autolist.imco.domain

sealed class ContactDataField {
    object FirstName : ContactDataField()
    object LastName : ContactDataField()
    object Email : ContactDataField()
    object Phone : ContactDataField()
    object Zip : ContactDataField()
}

/*
 * A single callback telling a host to show or hide a loading state.
 */
package com.valrilor.autolist.vdp

interface OpenLeadFormSubmissionListener {
    fun updateLoadingUI(shouldShowLoading: Boolean)
}

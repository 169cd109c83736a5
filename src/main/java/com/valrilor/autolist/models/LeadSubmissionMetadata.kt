/*
 * Groups optional session, page, paid-status and email-consent fields as one value; every field
 * defaults to null, so callers set only what they have.
 */
package com.valrilor.autolist.models

data class LeadSubmissionMetadata @JvmOverloads constructor(
  val pagePosition: Int? = null,
  val clientSessionSessionId: String? = null,
  val pageSource: String? = null,
  val platform: String? = null,
  val isPaid: Boolean? = null,
  val financingOffers: Boolean? = null,
  val acceptsSearchEmails: Boolean? = null,
  val acceptsPriceEmails: Boolean? = null,
  val acceptsMarketingEmails: Boolean? = null,
  val resultSetId: String? = null,
  val listingViewUuid: String? = null,
  val searchUuid: String? = null,
  val snowplowDomainSessionId: String? = null,
  val adId: String? = null,
  val partnerId: String? = null
) {

  /**
   * Compile-time string constants for page source values.
   */
  companion object {
    const val FAVORITES_PAGE_SOURCE = "SAVED_LISTINGS"
    const val VDP_PAGE_SOURCE = "VDP_STANDARD"
    const val SRP_PAGE_SOURCE = "SRP_STANDARD"
    const val QUICK_PICKS_PAGE_SOURCE = "QUICK_PICKS"
  }
}

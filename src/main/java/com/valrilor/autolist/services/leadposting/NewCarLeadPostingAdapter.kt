/*
 * Posts a new-car lead through the injected Client. It reports the outcome through the handler
 * future and through the error and status fields. leadPost builds the base lead query and adds
 * dealer bids when present. It then hands getAuthTokenAndMakeApiCall a lambda that calls client.e,
 * and passes the same callback to it as well.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.api.ListenableFutureHandler
import com.valrilor.autolist.models.NewCarLeads
import com.valrilor.autolist.models.NewCarLeadsPostResult
import com.valrilor.autolist.models.interfaces.HasLeadAttributes
import com.valrilor.autolist.models.interfaces.LeadResponse

class NewCarLeadPostingAdapter : LeadPoster.LeadPostingAdapter {
  override var error: Client.ApiError? = null
  /**
   * Starts as RETRYING and changes to SUCCESS or FAILED only when a callback runs.
   */
  override var status = LeadStatus.RETRYING
  var client: Client = (AutoList.getApp().component as DaggerAutoListComponent).provideClientProvider.get()

  override fun getInvalidLeadErrorMessage(response: LeadResponse): String {
    return "invalid lead"
  }

  override fun leadPost(attributes: HasLeadAttributes, handler: ListenableFutureHandler) {
    // The attributes must be NewCarLeads, or this cast throws.
    val newCarLead = attributes as NewCarLeads
    val apiCallback = object : Client.Handler {
      override fun onFailure(e: Client.ApiError) {
        this@NewCarLeadPostingAdapter.error = e
        status = LeadStatus.FAILED
        handler.setException(e)
      }

      override fun onSuccess(obj: Any?) {
        // A response of any other type makes this cast throw.
        val result = obj as NewCarLeadsPostResult
        status = LeadStatus.SUCCESS
        handler.set(result)
      }
    }

    val query = client.generateBaseLeadQuery(newCarLead)
    newCarLead.dealers?.let {
      query.setParam("dealer_bids", it.toString())
    }

    client.getAuthTokenAndMakeApiCall({
      client.e(query, apiCallback, it)
    }, apiCallback)
  }

  override fun getAnalyticsCategory(): String = "lead_post_new_car"
}

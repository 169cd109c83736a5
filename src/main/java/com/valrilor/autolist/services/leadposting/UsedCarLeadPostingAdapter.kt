/*
 * Posts a Lead through the injected Client and turns the asynchronous outcome into a result on the
 * given ListenableFutureHandler, recording the last error and a LeadStatus on the adapter. A 422
 * response is not treated as an exception: its message body is parsed as a LeadPostResult and
 * delivered as a normal result with status INVALID_LEAD. Other failures complete the handler
 * exceptionally with status FAILED. Status stays RETRYING until a callback arrives.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.api.ListenableFutureHandler
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadPostResult
import com.valrilor.autolist.models.interfaces.HasLeadAttributes
import com.google.gson.JsonSyntaxException

import m.e.a.a
import com.google.gson.Gson
class UsedCarLeadPostingAdapter : LeadPoster.LeadPostingAdapter<Lead> {
    var error: Client.ApiError? = null
    var status: LeadStatus = LeadStatus.RETRYING
    lateinit var client: Client

    /**
     * The Client comes from the application's Dagger component, so AutoList.context must already
     * hold the AutoList application when this adapter is built.
     */
    init {
        val context = AutoList.context as AutoList
        val component = context.component as DaggerAutoListComponent
        client = component.provideClientProvider.get()
    }

    override fun getAnalyticsCategory() = "lead_post"

    /**
     * The cast throws ClassCastException for any HasLeadAttributes implementation other than Lead.
     */
    override fun leadPost(attributes: HasLeadAttributes, handler: ListenableFutureHandler) = with(
        attributes as Lead
    ) {
        client.leadPost(
            attributes,
            object : Client.Handler<Any?> {
                override fun onFailure(error: Client.ApiError) {
                    this@UsedCarLeadPostingAdapter.error = error
                    if (error.code == 422) {
                        status = LeadStatus.INVALID_LEAD
                        handler.set(getResultFromUnprocessableEntity(error.message))
                    } else {
                        status = LeadStatus.FAILED
                        handler.setException(error)
                    }
                }

                override fun onSuccess(response: Any?) {
                    val result = response as LeadPostResult?
                    status = LeadStatus.SUCCESS
                    handler.set(result)
                }
            }
        )
    }

    /**
     * When the 422 body is not valid JSON, this returns an empty LeadPostResult, so the handler
     * still receives a result.
     */
    fun getResultFromUnprocessableEntity(message: String?): LeadPostResult =
        try {
            Gson().fromJson(message, LeadPostResult::class.java)
        } catch (error: JsonSyntaxException) {
            a.a(message)
            a.a(error)
            LeadPostResult()
        }

    override fun getInvalidLeadErrorMessage(result: LeadPostResult) =
        "invalid lead" +
            (if (result.errors != null) ": ${result.errors.toString()}" else "")
}

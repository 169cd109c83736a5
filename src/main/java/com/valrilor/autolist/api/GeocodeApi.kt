package com.valrilor.autolist.api

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.responses.GeocodeResponse
import com.valrilor.autolist.utils.Query
import hh.c_2
import javax.inject.Inject

/**
 * This is the top level interface for the Google Geocoding API.
 */
class GeocodeApi {

    @Inject lateinit var api: Api

    init {
        // Injected at construction so api is set before any request.
        AutoList.getApp().component.inject(this)
    }

      private fun getUrl(query: Query) =
              query.getUrlString("https://maps.google.com/maps/api/geocode/json")

      /**
       * Looks up the given query and delivers the result to the handler.
       * A "REQUEST_DENIED" status is delivered as a failure.
       * @param query The geocode api query to lookup
       * @param handler The callback to deliver
       */
      fun geoCodeRequest(query: Query, handler: Client.Handler<GeocodeResponse>) {
          val url = getUrl(query)
          c_2.B(url)
          val ggeo = AutoList.getApp().getString(R.string.ggeoak)
          // The request does not need authentication, so the user-sync flag is left untouched.
          api
                  .geoCodeRequest(url, ggeo)
                  .enqueue(ErrorHandlingAdapter.generateCallback(object : Client.Handler<GeocodeResponse> {

                      override fun onFailure(error: Client.ApiError) {
                          handler.onFailure(error)
                      }

                      override fun onSuccess(geocodeResponse: GeocodeResponse?) {
                          // The Geocoding API reports a denied request in the response body, so it
                          // arrives here as a success and is turned into a failure. A null
                          // response is passed on as a success.
                          if (geocodeResponse?.status == "REQUEST_DENIED") {
                              handler.onFailure(
                                      Client.ApiError("REQUEST_DENIED"))
                              return
                          }
                          handler.onSuccess(geocodeResponse)
                      }
                  }, false))
      }

}

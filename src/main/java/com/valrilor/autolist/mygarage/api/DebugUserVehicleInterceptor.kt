/*
 * Replaces OkHttp responses on the fly: after stubResponse stores a response builder, every
 * request through this interceptor gets that canned response instead of reaching the network. The
 * two mutable properties are shared state read on each intercept. clearStubbing resets both of
 * them. POST requests to /api/user_vehicles always receive a fixed JSON vehicle body.
 */
package com.valrilor.autolist.mygarage.api

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/***********************************************************************************************
 *
 * This class is a simple interceptor that answers with a stubbed response once one has been
 * set up through stubResponse; otherwise the request proceeds as usual.
 *
 **********************************************************************************************/
class DebugUserVehicleInterceptor : Interceptor {

    /**
     * While this is null, every request proceeds to the network.
     */
    var stubResponseBuilder: Response.Builder? = null
    var stubBody: String = ""

    fun clearStubbing() {
        stubResponseBuilder = null
        stubBody = ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // This runs before the builder check, so for a matching POST it overrides any body given
        // to stubResponse. The override persists until stubResponse or clearStubbing resets the
        // body.
        this.setStubBody(request)
        // The same builder is reused and mutated on each request. OkHttp's build() throws if the
        // request, protocol or message is missing or the code is negative.
        val response = stubResponseBuilder?.let {
            it.body(stubBody.toResponseBody("application/json".toMediaType()))
            it.request(request)
            it.build()
        }
        return response ?: chain.proceed(chain.request())
    }

    fun setStubBody(request: Request) {
        // encodedPath excludes the query string, so a POST to /api/user_vehicles?x=1 also matches.
        // A trailing slash does not match.
        if (request.method == "POST" && request.url.encodedPath == "/api/user_vehicles") {
            stubBody = """
{
    "user_vehicle": {
      "id": 5,
      "vin": "4JGDF7CE8EA344124",
      "make": "Honda",
      "model": "Civic",
      "year": 2021,
      "trim": "GT",
      "mileage_unformatted": 12345,
      "stock_photo_url": "photos.example/photo1",
      "driveline": "RWD",
      "transmission": "Automatic",
      "color_exterior": "Blue",
      "color_interior": "Black",
      "fuel_type": "Gasoline",
      "city_mpg": 21,
      "highway_mpg": 32,
      "current_instant_market_value": 12000,
      "current_trade_in_value": 10000,
      "price_history": [
        {
          "date": "2018-12-30T20:59:00.000Z",
          "value": 13000
        }
      ]
    }
}
"""
        }
    }

    /**
     * For example, stubResponse(500) makes a GET return code 500 with an empty body, typed as
     * application/json.
     */
    fun stubResponse(code: Int, body: String = "", message: String = "Success") {
        stubResponseBuilder = Response.Builder().protocol(Protocol.HTTP_2).message(message).code(code)
        stubBody = body
    }
}

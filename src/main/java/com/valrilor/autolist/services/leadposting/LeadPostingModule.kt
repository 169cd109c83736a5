package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.services.leadposting.api.LeadPostingApi
import com.valrilor.autolist.services.leadposting.api.LeadTrackingApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

class LeadPostingModule {
    /**
     * Provides an instance of [LeadPostingApi] using a [Retrofit] instance.
     * @param retrofit the [Retrofit] instance to use to create the API
     * @return an instance of [LeadPostingApi]
     */
    fun providesLeadPostingApi(retrofit: Retrofit): LeadPostingApi =
        retrofit.create()

    fun providesLeadTrackingApi(retrofit: Retrofit): LeadTrackingApi =
        retrofit.create()

    /**
     * Provides an instance of [Retrofit].
     * @param builder the [Retrofit.Builder] instance to use to create the [Retrofit] instance
     * @param client the OkHttpClient to use for the [Retrofit] instance
     * @return an instance of [Retrofit]
     */
    fun providesRetrofit(builder: Retrofit.Builder, client: OkHttpClient, app: AutoList): Retrofit =
        builder.apply {
            // The resource must hold a bare host, because the https scheme is added here.
            baseUrl("https://" + app.getString(R.string.cg_gateway_host))
            // Every request goes through the supplied client, so its timeouts and interceptors
            // apply to both APIs built from this instance.
            client(client)
        }.build()
}

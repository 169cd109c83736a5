/*
 * Builds the network stack for the Grumman device-info service. It first makes an OkHttp client
 * from the app's client factory, then binds it to a Retrofit instance with a base URL read from
 * string resources. The API interface is created from that Retrofit, and the repository wraps the
 * API together with a dispatcher and a key from resources. Each provide method takes an earlier
 * method's output, so callers must follow that order.
 */
package com.valrilor.autolist.grumman

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import com.valrilor.autolist.grumman.api.GrummanApi
import com.valrilor.autolist.grumman.api.GrummanRepository
import com.valrilor.autolist.utils.LocalStorage
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class GrummanModule {
    fun provideGrummanApi(retrofit: Retrofit): GrummanApi = retrofit.create(GrummanApi::class.java)

    fun provideGrummanRepository(
        api: GrummanApi,
        dispatcher: CoroutineDispatcher,
        app: AutoList,
    ) = GrummanRepository(
        api = api,
        dispatcher = dispatcher,
        apiKey = app.getString(R.string.grumman_api_key),
    )

    fun provideOkHttpClient(
        localStorage: LocalStorage,
    ): OkHttpClient {
        val builder = AutolistOkHttpClientFactory(localStorage).builder()
        return builder.build()
    }

    fun provideRetrofit(
        retrofitBuilder: Retrofit.Builder,
        client: OkHttpClient,
        app: AutoList,
    ): Retrofit =
        retrofitBuilder
            .baseUrl("https://${app.getString(R.string.grumman_api_endpoint_production)}")
            .client(client)
            .build()
}

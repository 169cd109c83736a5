/*
 * Assembles the valuation network stack in dependency order: an OkHttp client with a 30-second
 * write timeout, then Retrofit on the HTTPS host named by a string resource, then the API.
 */
package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.AutoListAuthInterceptor
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import com.valrilor.autolist.utils.LocalStorage

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
class VehicleValuationModule {
    fun provideOkhttp(
        storage: LocalStorage,
        authInterceptor: AutoListAuthInterceptor
    ) = AutolistOkHttpClientFactory(storage).builder().apply {
        // Added on top of whatever the factory's builder already sets up.
        addInterceptor(authInterceptor)
        // 30 second timeout
        writeTimeout(30L, TimeUnit.SECONDS)
    }.build()

    fun providesRetrofit(
        builder: Retrofit.Builder,
        client: OkHttpClient,
        app: AutoList
    ) = builder
        .baseUrl(
            "https://" + app.getString(R.string.api_endpoint_default)
        )
        .client(client)
        .build()

    fun providesValuationApi(retrofit: Retrofit): UserVehicleValuationApi =
        retrofit.create(UserVehicleValuationApi::class.java)
}

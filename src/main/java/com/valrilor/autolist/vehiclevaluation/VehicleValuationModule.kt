package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.AutoListAuthInterceptor
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import com.valrilor.autolist.utils.LocalStorage

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import n.j0.c_2

import retrofit2.Retrofit
class VehicleValuationModule {
    /**
     * The client starts from AutolistOkHttpClientFactory's builder for storage, then adds
     * authInterceptor.
     */
    fun provideOkhttp(
        storage: LocalStorage,
        authInterceptor: AutoListAuthInterceptor
    ) = OkHttpClient(AutolistOkHttpClientFactory(storage).builder().apply {
        a(authInterceptor)
        // 30 second timeout
        A = c_2.b("timeout", 30L, TimeUnit.SECONDS)
    })

    fun providesRetrofit(
        builder: Retrofit.Builder,
        client: OkHttpClient,
        app: AutoList
    ) = builder
        .a(
            "https://" + app.getString(R.string.api_endpoint_default)
        )
        .c(client)
        .b()

    fun providesValuationApi(retrofit: Retrofit): UserVehicleValuationApi =
        retrofit.b(UserVehicleValuationApi::class.java)
}

package com.valrilor.autolist.vehiclevaluation

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.AutoListAuthInterceptor
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import com.valrilor.autolist.utils.LocalStorage

import java.util.concurrent.TimeUnit

import n.b0
import n.j0.c_2

import q.w

class VehicleValuationModule {
    /**
     * The client starts from AutolistOkHttpClientFactory's builder for storage, then adds
     * authInterceptor.
     */
    fun provideOkhttp(
        storage: LocalStorage,
        authInterceptor: AutoListAuthInterceptor
    ) = b0(AutolistOkHttpClientFactory(storage).builder().apply {
        a(authInterceptor)
        // 30 second timeout
        A = c_2.b("timeout", 30L, TimeUnit.SECONDS)
    })

    fun providesRetrofit(
        builder: w.b,
        client: b0,
        app: AutoList
    ) = builder
        .a(
            "https://" + app.getString(R.string.api_endpoint_default)
        )
        .c(client)
        .b()

    fun providesValuationApi(retrofit: w): UserVehicleValuationApi =
        retrofit.b(UserVehicleValuationApi::class.java)
}

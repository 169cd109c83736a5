/*
 * Dagger module that wires the inactive-vehicle API. A Retrofit instance is built on an
 * OkHttpClient whose interceptor chain includes the stubber's inactiveVehicleSearchInterceptor,
 * and InactiveVehicleApi is created from that Retrofit.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class PostPurchaseModule {
    @Provides
    fun providesRetrofit(
        builder: Retrofit.Builder,
        client: OkHttpClient,
        app: AutoList
    ): Retrofit = builder
        .baseUrl("https://${app.getString(R.string.api_endpoint_default)}")
        .client(client)
        .build()

    /**
     * These providers have no scope annotation, so Dagger calls each one again for every
     * injection.
     */
    @Provides
    fun providesHttpClient(
        httpClientFactory: AutolistOkHttpClientFactory,
        stubber: InactiveVehicleSearchApiStubber
    ): OkHttpClient {
        return httpClientFactory
            .builder()
            .addInterceptor(stubber.inactiveVehicleSearchInterceptor)
            .build()
    }

    @Provides
    fun providesInactiveVehicleApi(retrofit: Retrofit): InactiveVehicleApi {
        return retrofit.create(InactiveVehicleApi::class.java)
    }

    @Provides
    fun providesInactiveVehicleInterceptor(): InactiveVehicleSearchInterceptor = InactiveVehicleSearchInterceptorImpl()
}

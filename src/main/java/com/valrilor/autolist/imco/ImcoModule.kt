/*
 * Dagger module that wires the network stack for the offer feature: the OkHttp client feeds
 * Retrofit, which generates the ImcoApi implementation. No provider carries a scope annotation, so
 * Dagger builds a new instance for each injection.
 */
package com.valrilor.autolist.imco

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.AutoListAuthInterceptor
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import com.valrilor.autolist.imco.api.ImcoApi
import com.valrilor.autolist.imco.api.ImcoApiStubber
import com.valrilor.autolist.imco.api.ImcoInterceptor
import com.valrilor.autolist.imco.api.ImcoInterceptorImpl
import com.valrilor.autolist.utils.LocalStorage
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class ImcoModule {

    @Provides
    fun provideImcoInterceptor(): ImcoInterceptor = ImcoInterceptorImpl()

    @Provides
    fun provideOkhttp(
        authInterceptor: AutoListAuthInterceptor,
        storage: LocalStorage,
        imcoApiStubber: ImcoApiStubber
    ): OkHttpClient {
        // Interceptors run in the order they are added, so the auth interceptor sees each request
        // before the stubber's interceptor does. Writes and reads both time out after 30 seconds.
        return AutolistOkHttpClientFactory(storage)
            .builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(imcoApiStubber.imcoInterceptor)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    fun providesRetrofit(
        retrofitBuilder: Retrofit.Builder,
        okHttpClient: OkHttpClient,
        app: AutoList
    ): Retrofit {
        return retrofitBuilder
            .baseUrl("https://${app.getString(R.string.api_endpoint_default)}")
            .client(okHttpClient)
            .build()
    }

    @Provides
    fun providesImcoApi(retrofit: Retrofit): ImcoApi {
        return retrofit.create(ImcoApi::class.java)
    }
}

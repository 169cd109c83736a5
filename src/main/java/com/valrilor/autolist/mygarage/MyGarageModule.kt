/*
 * Wires the garage feature's network stack for Dagger. An OkHttp client with the auth and
 * user-vehicle interceptors feeds a Retrofit instance. Retrofit builds the UserVehiclesApi, which
 * the repository wraps together with a coroutine dispatcher. Each provider takes its inputs from
 * the graph, so the client has to resolve before Retrofit, and Retrofit before the API.
 */
package com.valrilor.autolist.mygarage

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.AutoListAuthInterceptor
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import com.valrilor.autolist.mygarage.api.UserVehicleApiStubber
import com.valrilor.autolist.mygarage.api.UserVehicleInterceptor
import com.valrilor.autolist.mygarage.api.UserVehicleInterceptorImpl
import com.valrilor.autolist.mygarage.api.UserVehicleRepository
import com.valrilor.autolist.mygarage.api.UserVehicleRepositoryImpl
import com.valrilor.autolist.mygarage.api.UserVehiclesApi
import com.valrilor.autolist.utils.LocalStorage
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@Module
class MyGarageModule() {


    @Provides
    fun provideOkhttp(
        authInterceptor: AutoListAuthInterceptor,
        storage: LocalStorage,
        userVehicleInterceptorImpl: UserVehicleInterceptor,
        userVehicleApiStubber: UserVehicleApiStubber): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so the auth
        // interceptor sees each request before the user-vehicle interceptor does. Reads and writes
        // give up after 30 seconds.
        return AutolistOkHttpClientFactory(storage)
            .builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(userVehicleInterceptorImpl)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    fun provideUserVehicleInterceptor(): UserVehicleInterceptor {
        return UserVehicleInterceptorImpl()
    }


    @Provides
    fun provideUserVehicleRepository(userVehicleApi: UserVehiclesApi, dispatcher: CoroutineDispatcher): UserVehicleRepository {
        return UserVehicleRepositoryImpl(userVehicleApi, dispatcher)
    }



    @Provides
    fun providesRetrofit(
        builder: Retrofit.Builder,
        client: OkHttpClient,
        app: AutoList
    ) = builder
        .baseUrl("https://${app.getString(R.string.api_endpoint_default)}")
        .client(client)
        .build()


    @Provides
    fun providesUserVehiclesApi(retrofit: Retrofit): UserVehiclesApi = retrofit.create(
        UserVehiclesApi::class.java
    )
}

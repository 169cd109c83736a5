/*
 * Dagger wiring for the financing API: builds an OAuth2Client from string resources, adapts its
 * listener-based token fetch to the callback-style OAuth2AuthorizationClient, and exposes
 * FinancingOAuth2Service as the OAuth2Service. That service feeds FinancingAuthInterceptor on a
 * named OkHttpClient, which the named Retrofit uses with a Gson converter and error-handling call
 * adapter to create OAuth2FinancingApi.
 */
package com.valrilor.autolist.clean.di

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import com.valrilor.autolist.api.ErrorHandlingAdapter
import com.valrilor.autolist.api.FinancingAuthInterceptor
import com.valrilor.autolist.api.OAuth2FinancingApi
import com.valrilor.autolist.clean.adapter.web.FinancingOAuth2Service
import com.valrilor.autolist.clean.adapter.web.OAuth2AuthorizationClient
import com.valrilor.autolist.clean.adapter.web.OAuth2Service
import com.valrilor.autolist.utils.LocalStorage
import dagger.Module
import dagger.Provides
import f.a.a.AccessTokenRunnable
import f.a.a.OAuth2Client
import f.a.a.OAuthResponse
import f.a.a.ResponseListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
@Module
class FinancingOAuth2Module {

    /**
     * One shared OAuth2Client, built on the unqualified OkHttpClient, a separate binding from the
     * named financing client that carries FinancingAuthInterceptor.
     */
    @Singleton
    @Provides
    fun provideOAuthClient(autolist: AutoList, okHttpClient: OkHttpClient): OAuth2Client {
        val oauthBuilder = OAuth2Client.Builder(
            autolist.getString(R.string.fmsun),
            autolist.getString(R.string.fmspd),
            autolist.getString(R.string.fmsai),
            autolist.getString(R.string.fmsas),
            autolist.getString(R.string.fmssu)
        ).apply { httpClient = okHttpClient }

        return OAuth2Client(oauthBuilder)
    }

    @Provides
    internal fun provideOAuthAuthorizationClient(oAuth2Client: OAuth2Client): OAuth2AuthorizationClient {
        return object : OAuth2AuthorizationClient {
            /**
             * Each call starts a new thread running AccessTokenRunnable, so the callback fires on
             * that thread rather than the caller's; FinancingOAuth2Service waits for it through a
             * CompletableDeferred.
             */
            override fun requestAccessToken(callback: (accessToken: String?, expiredAt: Long?) -> Unit) {
                val listener = object : ResponseListener {
                    override fun onResponse(result: OAuthResponse?) {
                        // Token and expiresAt are passed straight through; FinancingOAuth2Service
                        // stores them only when both are non-null.
                        callback(result!!.token?.access_token, result.expiresAt)
                    }
                }
                Thread(AccessTokenRunnable(oAuth2Client, listener)).start()
            }
        }
    }

    /**
     * Binds the interface to the concrete financing service so the interceptor depends only on
     * OAuth2Service.
     */
    @Provides
    internal fun provideOAuth2Service(financingService: FinancingOAuth2Service): OAuth2Service {
        return financingService
    }

    @Named("coroutine_IO_dispatcher")
    @Provides
    internal fun providesCoroutineIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Named("financingRetrofit")
    @Provides
    internal fun provideRetrofit(
        @Named("financingRetrofitBuilder") builder: Retrofit.Builder,
        @Named("financingOkhttpClient") okHttpClient: OkHttpClient) : Retrofit {
        // apply mutates and returns the injected builder; its provider is unscoped, so each call
        // gets a fresh builder.
        return builder.apply { client(okHttpClient) }.build()
    }

    @Provides
    @Named("financingOkhttpClient")
    internal fun provideOkhttpClient(oauth2Service: OAuth2Service, crashlytics : FirebaseCrashlytics, storage : LocalStorage) : OkHttpClient {
        val httpBuilder = AutolistOkHttpClientFactory(storage).builder()
        // Every request made with this client goes through FinancingAuthInterceptor, built with
        // the OAuth2Service and crash reporter.
        httpBuilder.addInterceptor(FinancingAuthInterceptor(oauth2Service, crashlytics))

        return httpBuilder.build()
    }

    @Provides
    @Named("financingRetrofitBuilder")
    internal fun provideRetrofitBuilder(autolist : AutoList, gson: Gson) : Retrofit.Builder {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory())
            .baseUrl(autolist.getString(R.string.fmsar))
    }

    /**
     * Singleton, so the Retrofit proxy is created once even though the Retrofit provider is
     * unscoped.
     */
    @Singleton
    @Provides
    internal fun provideFinancingApi(@Named("financingRetrofit") retrofit: Retrofit): OAuth2FinancingApi {
        return retrofit.create(OAuth2FinancingApi::class.java)
    }
}

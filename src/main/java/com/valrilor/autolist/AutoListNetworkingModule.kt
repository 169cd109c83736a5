/*
 * Builds the networking objects: a Gson with a custom field naming strategy, OkHttp clients from
 * AutolistOkHttpClientFactory, Retrofit builders and instances, and API interfaces created from a
 * given Retrofit. The main path runs provideGson, then provideRetrofitBuilder (Gson converter,
 * error-handling call adapter, base URL from LocalStorage), then provideRetrofit or
 * providesRetrofit (attach a client and build), then a provideXxxApi method.
 * provideAuthTokenRetrofit derives a copy of an existing Retrofit with only its base URL changed,
 * and the Maps Retrofit is built separately with a fixed host. Retrofit.Builder is mutable, so
 * every setter called on a passed-in builder stays on it for any later build.
 */
package com.valrilor.autolist

import com.valrilor.autolist.api.Api
import com.valrilor.autolist.api.ErrorHandlingAdapter
import com.valrilor.autolist.api.AutoListAuthInterceptor
import com.valrilor.autolist.api.AutolistOkHttpClientFactory
import com.valrilor.autolist.api.FeedbackApi
import com.valrilor.autolist.api.SearchApi
import com.valrilor.autolist.api.VehiclesApi
import com.valrilor.autolist.auth.AuthApi
import com.valrilor.autolist.auth.AuthTokenApi
import com.valrilor.autolist.favorites.repository.FavoritesApi
import com.valrilor.autolist.favorites.repository.ListingsApi
import com.valrilor.autolist.quickpicks.repository.QuickPicksApi
import com.valrilor.autolist.searchalerts.api.SavedSearchApi
import com.valrilor.autolist.user.UserApi
import com.valrilor.autolist.utils.GsonFieldNamingStrategy
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.location.GoogleMapsApi
import com.valrilor.autolist.vdp.faq.api.FaqApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
class AutoListNetworkingModule {

    /**
     * Each provideXxxApi below builds its interface from whichever Retrofit instance it is given, so
     * the base URL and client depend on which provider produced that Retrofit.
     */
    fun provideApiEndpoints(retrofit: Retrofit): Api = retrofit.create(Api::class.java)

    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    fun provideAuthTokenApi(retrofit: Retrofit): AuthTokenApi = retrofit.create(AuthTokenApi::class.java)

    /**
     * newBuilder keeps the converters, call adapters and client of the given Retrofit, so only the
     * host changes; Retrofit's baseUrl throws if the resource URL has path segments but no
     * trailing slash.
     */
    fun provideAuthTokenRetrofit(retrofit: Retrofit, app: AutoList): Retrofit {
        val builder = retrofit.newBuilder()
        builder.baseUrl(app.getString(R.string.firebase_auth_token_cloud_function_api))
        return builder.build()
    }

    fun provideFaqApi(retrofit: Retrofit): FaqApi = retrofit.create(FaqApi::class.java)

    fun provideFavoritesApi(retrofit: Retrofit): FavoritesApi = retrofit.create(FavoritesApi::class.java)

    fun provideFeedbackApi(retrofit: Retrofit): FeedbackApi = retrofit.create(FeedbackApi::class.java)

    fun provideGoogleMapsApi(retrofit: Retrofit): GoogleMapsApi = retrofit.create(GoogleMapsApi::class.java)

    /**
     * Both converter factories built from this Gson map field names through
     * GsonFieldNamingStrategy, so request and response JSON names follow that strategy.
     */
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        builder.setFieldNamingStrategy(GsonFieldNamingStrategy())
        return builder.create()
    }

    fun provideListingsApi(retrofit: Retrofit): ListingsApi = retrofit.create(ListingsApi::class.java)

    /**
     * No call adapter factory is added here, so Maps calls get only Retrofit's built-in adapters
     * and not the error-handling one used by the backend builder.
     */
    fun provideMapsRetrofitBuilder(client: OkHttpClient, gson: Gson): Retrofit {
        val builder = Retrofit.Builder()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(client)
        builder.baseUrl("https://maps.google.com")
        return builder.build()
    }

    /**
     * Differs from provideOkhttpClient only in adding the auth interceptor, so requests sent
     * through this client pass through AutoListAuthInterceptor.
     */
    fun provideOkhttp(
        interceptor: AutoListAuthInterceptor,
        localStorage: LocalStorage
    ): OkHttpClient {
        val factory = AutolistOkHttpClientFactory(localStorage)
        val builder = factory.builder()
        // interceptors() is the builder's mutable list; appending puts this interceptor after any
        // the factory already registered.
        builder.interceptors().add(interceptor)
        return builder.build()
    }

    fun provideOkhttpClient(localStorage: LocalStorage): OkHttpClient {
        val factory = AutolistOkHttpClientFactory(localStorage)
        return factory.build()
    }

    fun provideQuickPicksApi(retrofit: Retrofit): QuickPicksApi = retrofit.create(QuickPicksApi::class.java)

    /**
     * The builder must already have a base URL, as provideRetrofitBuilder sets, or Retrofit's
     * build() throws IllegalStateException; the client is set on the passed builder itself.
     */
    fun provideRetrofit(builder: Retrofit.Builder, okHttpClient: OkHttpClient): Retrofit {
        builder.client(okHttpClient)
        return builder.build()
    }

    fun provideRetrofitBuilder(localStorage: LocalStorage, gson: Gson): Retrofit.Builder {
        val builder = Retrofit.Builder()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        // Api's calls that return ApiCall go through this adapter; suspend calls pass it by.
        builder.addCallAdapterFactory(ErrorHandlingAdapter.ErrorHandlingCallAdapterFactory())
        // The stored endpoint is a host without a scheme; it is read once here, so a builder made
        // before the stored value changes keeps the old host.
        val baseUrl = String.format("https://%s", localStorage.getBackendApiEndpoint())
        builder.baseUrl(baseUrl)
        return builder
    }

    fun provideSavedSearchApi(retrofit: Retrofit): SavedSearchApi = retrofit.create(SavedSearchApi::class.java)

    fun provideSearchApiEndpoints(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)

    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    fun provideVehiclesApiEndpoints(retrofit: Retrofit): VehiclesApi = retrofit.create(VehiclesApi::class.java)

    /**
     * Replaces the LocalStorage host set by provideRetrofitBuilder with the default host from
     * resources, and the change stays on the passed builder.
     */
    fun providesRetrofit(rb: Retrofit.Builder, client: OkHttpClient, app: AutoList): Retrofit {
        val baseUrl = "https://" + app.getString(R.string.api_endpoint_default)
        rb.baseUrl(baseUrl)
        rb.client(client)
        return rb.build()
    }
}

/*
 * Declares the app's Retrofit endpoints. Suspend functions return the decoded body directly, while
 * the Call functions return an ErrorHandlingAdapter.ApiCall for callers that use handlers.
 * Endpoints with a timeout header get a shorter connect timeout from
 * AddUserAgentAndRetryInterceptor, which reads that header. The user endpoints take a full URL
 * through @Url in place of a path on the base URL.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.api.requests.SearchEventRequest
import com.valrilor.autolist.api.requests.UserCreateRequest
import com.valrilor.autolist.api.requests.UserSignInRequest
import com.valrilor.autolist.api.requests.UserUpdateRequest
import com.valrilor.autolist.clean.adapter.repositories.search.SearchResultResponseV2
import com.valrilor.autolist.models.SearchEventsResponse
import com.valrilor.autolist.models.User
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url
import com.valrilor.autolist.api.requests.ValidateEmailRequest
import com.valrilor.autolist.api.requests.ValidatePhoneNumberRequest
import com.valrilor.autolist.api.responses.ValidateEmailResponse
import com.valrilor.autolist.api.responses.ValidatePhoneNumberResponse
import com.valrilor.autolist.models.CheckVersionResponse
import com.valrilor.autolist.models.MakeModelMap
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {
    /**
     * The popular_and_all flag is fixed in the path, so every call requests the same map.
     */
    @GET("/makes-and-models?popular_and_all=true")
    suspend fun makesAndModels(): MakeModelMap

    /** The callback form of makesAndModels, for Client's handlers. */
    @GET("/makes-and-models?popular_and_all=true")
    fun makesAndModelsCall(): ErrorHandlingAdapter.ApiCall<MakeModelMap>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null startYear or endYear
     * sends no start_year or end_year.
     */
    @GET("/trims")
    suspend fun trims(@Query("make") make: String, @Query("model") model: String, @Query("start_year") startYear: Int?, @Query("end_year") endYear: Int?): List<String>

    /** The callback form of trims, for ModelOptionsManager's handlers. */
    @GET("/trims")
    fun trimsCall(@Query("make") make: String, @Query("model") model: String, @Query("start_year") startYear: Int?, @Query("end_year") endYear: Int?): ErrorHandlingAdapter.ApiCall<ArrayList<String>>

    /** A count of a make and model's listings with each filter's options counted (ModelOptionsManager reads the body styles). */
    @GET("/api/v3/search?count_only=true&facet_counts=true")
    fun facetCountsCall(@Query("make") make: String, @Query("model") model: String): ErrorHandlingAdapter.ApiCall<SearchResultResponseV2>

    /**
     * Sends the platform, its version, the app version, the manufacturer and the model as query
     * parameters, and decodes the answer into CheckVersionResponse.
     */
    @GET("/api/check_version")
    suspend fun checkVersion(
        @Query("platform") platform: String,
        @Query("platform_version") platformVersion: String,
        @Query("app_version") appVersion: String,
        @Query("manufacturer") manufacturer: String,
        @Query("model") model: String,
    ): CheckVersionResponse

    /**
     * The timeout header of 3000 becomes a 3000 ms connect timeout in
     * AddUserAgentAndRetryInterceptor, replacing the client's 15000 ms default.
     */
    @POST("/api/phone_check")
    @Headers("timeout: 3000")
    suspend fun validatePhoneNumber(@Body requestBody: ValidatePhoneNumberRequest): ValidatePhoneNumberResponse

    @POST("/api/email_validation")
    @Headers("timeout: 3000")
    suspend fun validateEmail(@Body requestBody: ValidateEmailRequest): ValidateEmailResponse

    /*
     * The user calls of Client: it builds each full URL (scheme, host and port from the network
     * settings) and passes the Firebase token in the x-campaigns header, as UserApi does.
     */
    @POST
    fun createUser(@Url url: String, @Header("x-campaigns") authToken: String, @Body request: UserCreateRequest): ErrorHandlingAdapter.ApiCall<User>

    @PUT
    fun updateUser(@Url url: String, @Header("x-campaigns") authToken: String, @Body request: UserUpdateRequest): ErrorHandlingAdapter.ApiCall<User>

    @GET
    fun getUser(@Url url: String, @Header("x-campaigns") authToken: String): ErrorHandlingAdapter.ApiCall<User>

    @POST
    fun signInUser(@Url url: String, @Header("x-campaigns") authToken: String, @Body request: UserSignInRequest): ErrorHandlingAdapter.ApiCall<User>

    /**
     * Declared with Void, so only the success or failure of the call matters, not a body.
     */
    @POST
    fun deleteUser(@Url url: String, @Header("x-campaigns") authToken: String): ErrorHandlingAdapter.ApiCall<Void>

    /**
     * Sends the search event as the body and decodes the reply into SearchEventsResponse.
     */
    @POST
    fun upsertUserLastSearch(@Url url: String, @Header("x-campaigns") authToken: String, @Body request: SearchEventRequest): ErrorHandlingAdapter.ApiCall<SearchEventsResponse>
}

/*
 * Adapts Retrofit methods declared as ApiCall<T> so that each response or failure is sorted into
 * one outcome on an ApiCallback. Retrofit asks the factory for an adapter, and the adapter wraps
 * each Call in ApiCallAdapter. Its enqueue sorts the result by HTTP status code or exception type
 * and delivers it through Retrofit's callback executor. generateCallback builds the ApiCallback
 * that turns each outcome into onSuccess or onFailure on a Client.Handler, reports unexpected
 * errors to Crashlytics, and sets the shared AutoList.keepSyncingUser flag.
 */
package com.valrilor.autolist.api

import com.valrilor.autolist.AutoList
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * A Retrofit adapter to handle base API error cases.  It'll log unexpected errors as a
 * report to Crashlytics are subverted to completion block handlers, but frees up clients from
 * handling these nuisance cases
 */
object ErrorHandlingAdapter {

    /**
     * Shared by apiErrorGenerator and by the reports built in unexpectedError.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()

    class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {
        // Unwraps the generic parameter of ApiCall to find the response type of the callback.
        override fun get(returnType: Type, annotations: Array<Annotation>,
                         retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null tells Retrofit this factory does not handle the return type, so
            // Retrofit tries the other registered factories.
            if (CallAdapter.Factory.getRawType(returnType) != ApiCall::class.java) {
                return null
            }

            // A raw ApiCall with no type argument fails here with IllegalStateException when the
            // adapter is created, before any request is sent.
            check(returnType is ParameterizedType) { "ApiCall must have generic type (e.g., ApiCall<ResponseBody>)" }

            // For ApiCall<GeocodeResponse> this is GeocodeResponse, the type the converter uses to
            // parse the response body.
            val responseType = CallAdapter.Factory.getParameterUpperBound(0, returnType)
            val callbackExecutor = retrofit.callbackExecutor()
            return object : CallAdapter<Any, ApiCall<*>> {
                override fun responseType(): Type {
                    return responseType
                }

                override fun adapt(call: Call<Any>): ApiCall<*> {
                    return ApiCallAdapter(call, callbackExecutor)
                }
            }
        }
    }

    class ApiCallAdapter<T>(
            private val call: Call<T>,
            private val callbackExecutor: Executor?
    ) : ApiCall<T> {

        override fun enqueue(callback: ApiCallback<T>) {
            // The URL is read before the call is enqueued so that unexpectedError can include it
            // in the report.
            val url = call.request().url.toString()
            call.enqueue(object : Callback<T> {
                override fun onResponse(
                        call: Call<T>, response: Response<T>) {
                    callbackExecutor?.execute {
                        val statusCode = response.code()
                        // The order of checks matters: 403 is tested before the 400..499 range so
                        // it reaches unauthenticated and not clientError. For example, 404 goes to
                        // clientError, 503 to serverError, and 304 to unexpectedError.
                        if (statusCode in 200..299) {
                            callback.success(response)
                        } else if (statusCode == 403) {
                            callback.unauthenticated(response)
                        } else if (statusCode in 400..499) {
                            callback.clientError(response)
                        } else if (statusCode in 500..599) {
                            callback.serverError(response)
                        } else {
                            callback.unexpectedError(RuntimeException(
                                    "Unexpected response $response"), response, url)
                        }
                    }
                }

                override fun onFailure(call: Call<T>, throwable: Throwable) {
                    callbackExecutor!!.execute {
                        // Connection and I/O problems arrive as IOException and go to
                        // networkError, and any other throwable goes to unexpectedError with no
                        // response.
                        if (throwable is IOException) {
                            callback.networkError(throwable)
                            Timber.v(throwable.toString())
                        } else {
                            callback.unexpectedError(throwable, null, url)
                            Timber.v(throwable.toString())
                        }
                    }
                }
            })
        }
    }

    /**
     * Uses the raw error body text as the message. If reading the body throws IOException, the
     * exception is recorded and the HTTP status message is used instead, with the same status
     * code.
     */
    private fun apiErrorGenerator(response: Response<*>): Client.ApiError {
        return try {
            Client.ApiError(response.errorBody()!!.string(), response.code())
        } catch (e: IOException) {
            crashlytics.recordException(e)
            Client.ApiError(response.message(), response.code())
        }
    }

    @JvmStatic
    fun <T> generateCallback(handler: Client.Handler<T>?, isAuthenticationNeeded: Boolean): ApiCallback<T> {
        return object : ApiCallback<T> {
            override fun success(response: Response<T>) {
                // A successful call that needs authentication turns user syncing back on, and a
                // 403 in unauthenticated turns it off.
                if (isAuthenticationNeeded && !AutoList.keepSyncingUser) {
                    AutoList.keepSyncingUser = true
                }
                // When the handler is null, the result is dropped. The body passed on can be null.
                handler?.onSuccess(response.body())
            }

            override fun clientError(response: Response<T>) {
                handler?.onFailure(apiErrorGenerator(response))
            }

            override fun serverError(response: Response<T>) {
                handler?.onFailure(apiErrorGenerator(response))
            }

            override fun unauthenticated(response: Response<T>) {
                if (AutoList.keepSyncingUser) {
                    AutoList.keepSyncingUser = false
                }
                handler?.onFailure(apiErrorGenerator(response))
            }

            override fun networkError(error: IOException) {
                // Only the cause of the IOException is kept, and it can be null.
                handler?.onFailure(Client.ApiError(error.cause))
            }

            override fun unexpectedError(throwable: Throwable, response: Response<T>?,
                                         url: String) {
                // Reports are serialized on the FirebaseCrashlytics class lock across all callbacks.
                synchronized(FirebaseCrashlytics::class.java) {
                    CrashlyticsReporter(throwable, response, url, crashlytics).logException()
                }
                handler?.onFailure(Client.ApiError(throwable.cause))
            }
        }
    }

    /**
     * Each method stands for one outcome that ApiCallAdapter picks from the status code or from
     * the exception type.
     */
    interface ApiCallback<T> {

        fun success(response: Response<T>)

        fun clientError(response: Response<T>)

        fun serverError(response: Response<T>)

        fun unauthenticated(response: Response<T>)

        fun unexpectedError(throwable: Throwable, response: Response<T>?, url: String)

        fun networkError(error: IOException)

    }

    interface ApiCall<T> {

        fun enqueue(callback: ApiCallback<T>)

    }

}

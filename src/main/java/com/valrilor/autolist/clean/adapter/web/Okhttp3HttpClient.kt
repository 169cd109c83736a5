/*
 * Turns an HttpEndpoint into an OkHttp call and decodes the JSON reply into the endpoint's
 * response type. makeRequest runs the steps in order: get an ID token per the endpoint's
 * authentication type, build URL, verb, body and header, enqueue and suspend until the call
 * completes, then reject 4xx/5xx statuses or parse the body with Gson. Failures surface as
 * HttpClientError subtypes.
 */
package com.valrilor.autolist.clean.adapter.web

import com.valrilor.autolist.clean.adapter.repositories.HttpClient
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

import java.io.IOException
import java.net.URL

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod

class Okhttp3HttpClient(
    @JvmField val client: OkHttpClient,
    @JvmField val config: Config,
    @JvmField val idTokenProvider: IdTokenProvider,
) : HttpClient {
    /**
     * Base for resolving endpoint paths; the default is localhost.
     */
    interface Config {
        val baseUrl: URL
        companion object {
            val default = object : Config {
                override val baseUrl = URL("http://localhost/")
            }
        }
    }

    /**
     * Any HttpClientError or cancellation passes through unchanged; every other Throwable is
     * wrapped in GenericError.
     */
    override suspend fun <T : Any> makeRequest(endpoint: HttpEndpoint<T>): T {
        return try {
            val idToken = getIdToken(endpoint = endpoint)
            val request = buildRequest(endpoint = endpoint, idToken = idToken)
            val okhttpResponse = performOkhttpRequest(request = request)
            val response = parseResponseCode(okhttpResponse, endpoint = endpoint)
            response
        } catch (e: Throwable) {
            // Cancellation is rethrown as-is so the coroutine is cancelled rather than reported as
            // a request failure.
            when (e) {
                is CancellationException -> {
                    throw e
                }
                is HttpClientError -> {
                    throw e
                }
                else -> {
                    throw HttpClientError.GenericError(e)
                }
            }
        }
    }

    suspend fun <T : Any> getIdToken(endpoint: HttpEndpoint<T>): String? {
        return try {
            // Required uses getIdToken while Optional uses getIdTokenNullable and may yield null;
            // None sends no token.
            when (endpoint.authenticationType) {
                AuthenticationType.Required -> {
                    idTokenProvider.getIdToken()
                }
                AuthenticationType.Optional -> {
                    idTokenProvider.getIdTokenNullable()
                }
                else -> null
            }
        } catch (e: IdTokenError) {
            throw HttpClientError.IdTokenError(e)
        }
    }

    fun <T : Any> buildRequest(
        endpoint: HttpEndpoint<T>,
        idToken: String?,
    ): Request {
        val method = endpoint.method.verb
        // OkHttp's Request.Builder.method rejects a missing body for verbs like POST or PUT and a
        // body for GET, so buildRequestBody picks the body from the verb.
        return Request.Builder().method(
            method = method,
            body = buildRequestBody(method = method)
        ).url(
            url = buildUrl(endpoint = endpoint)
        ).apply {
            idToken?.let {
                addHeader("x-campaigns", it)
            }
        }.build()
    }

    fun buildRequestBody(method: String): RequestBody? {
        return if (HttpMethod.requiresRequestBody(method = method)) {
            // TODO: implement
            ByteArray(0).toRequestBody(null, 0, 0)
        } else {
            null
        }
    }

    fun <T : Any> buildUrl(endpoint: HttpEndpoint<T>): HttpUrl {
        return config.baseUrl.toString().let {
            // A base URL or path that OkHttp cannot parse makes this chain null, which ends in
            // InvalidURLError.
            it.toHttpUrlOrNull()?.run {
                this.newBuilder(endpoint.path.toString())
            }?.apply {
                // Parameters are added only for QueryString; values are sent via toString().
                if (endpoint.parameterLocation is ParameterLocation.QueryString) {
                    endpoint.parameters?.forEach { parameter ->
                        addQueryParameter(parameter.key, parameter.value.toString())
                    }
                }
            }
        }?.build() ?: throw HttpClientError.InvalidURLError()
    }

    suspend fun performOkhttpRequest(request: Request): Response {
        // Suspends until the callback fires; Firebase Performance Monitoring wraps the enqueue.
        return suspendCancellableCoroutine { cont ->
            FirebasePerfOkHttpClient.enqueue(
                client.newCall(request),
                object : Callback {
                    // Transport failures become NetworkError; any HTTP status, including errors,
                    // arrives in onResponse.
                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(HttpClientError.NetworkError(e))
                    }
                    override fun onResponse(call: Call, response: Response) {
                        cont.resume(response)
                    }
                }
            )
        }
    }

    fun <T : Any> parseResponseCode(
        response: Response,
        endpoint: HttpEndpoint<T>,
    ) : T {
        // Only 400–599 fail, e.g. 404 gives ErrorStatus(404); other codes, 1xx–3xx included, are
        // parsed. The unread response is closed before throwing.
        return when (response.code) {
            in 400..599 -> {
                response.close()
                throw HttpClientError.ErrorStatus(code = response.code)
            }
            else -> {
                parseResponse(
                    response = response,
                    endpoint = endpoint
                )
            }
        }
    }

    fun <T : Any> parseResponse(
        response: Response,
        endpoint: HttpEndpoint<T>
    ): T {
        // string() reads the whole body and closes it; a missing body raises IOException, which
        // makeRequest wraps as GenericError.
        val responseBody = response.body?.string() ?: throw IOException("null response body")
        val gson: Gson = GsonBuilder().apply {
            // JSON keys in snake_case map to camelCase fields, e.g. created_at fills createdAt.
            this.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        }.create()
        return try {
            gson.fromJson(
                responseBody,
                endpoint.responseType.java
            )
        } catch (e: JsonParseException) {
            throw HttpClientError.ParseError(e)
        }
    }
}

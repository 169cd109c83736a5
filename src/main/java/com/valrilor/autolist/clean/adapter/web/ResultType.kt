/*
 * Holds a call's outcome: Success carries a value, while the three failure cases extend
 * ResultType<Nothing>, so the out variance lets them stand for any ResultType<T>.
 */
package com.valrilor.autolist.clean.adapter.web

sealed class ResultType<out T> {
    data class Success<out T>(val value: T) : ResultType<T>()
    data class ResponseError(val code: Int? = null, val error: String? = null, val errorBody: String? = null) : ResultType<Nothing>()
    data class UnknownError(val error: String?) : ResultType<Nothing>()
    object NetworkError : ResultType<Nothing>()
}

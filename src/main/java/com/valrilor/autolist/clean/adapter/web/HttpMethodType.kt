/*
 * Lists the HTTP methods as singletons, each carrying its verb string.
 */
package com.valrilor.autolist.clean.adapter.web

sealed class HttpMethodType(val verb: String) {
    object Delete : HttpMethodType("DELETE")
    object Get : HttpMethodType("GET")
    object Post : HttpMethodType("POST")
    object Put : HttpMethodType("PUT")
}

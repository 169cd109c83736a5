/*
 * Describes one request: decoded response class, relative path, verb, optional parameters with
 * their placement, and authentication mode.
 */
package com.valrilor.autolist.clean.adapter.web

import java.net.URI
import kotlin.reflect.KClass

interface HttpEndpoint<T : Any> {
    val responseType: KClass<T>
    val path: URI
    val method: HttpMethodType
    val parameters: Map<String, Any>?
    val parameterLocation: ParameterLocation
    val authenticationType: AuthenticationType
}

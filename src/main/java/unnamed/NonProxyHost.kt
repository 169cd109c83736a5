/*
 * Value pair of a host match string and an optional port.
 */
package unnamed

data class NonProxyHost(val hostMatch: String, val port: Int?)

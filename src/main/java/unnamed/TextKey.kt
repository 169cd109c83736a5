/*
 * Wraps a single string value as a data class.
 */
package unnamed

data class TextKey(val value: String)

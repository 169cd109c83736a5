/*
 * Immutable pair of a string key and value, compared by both.
 */
package unnamed

data class SubProperty(val key: String, val value: String) : PropertyItem

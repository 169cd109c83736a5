/*
 * Holds one text string as a read-only data class.
 */
package unnamed

internal data class TextPart(val textString: String)

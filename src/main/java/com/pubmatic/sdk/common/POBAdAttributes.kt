/*
 * Wraps an integer array of ad attributes, which can only be built through the of factory.
 */
package com.pubmatic.sdk.common

class POBAdAttributes private constructor(val values: IntArray) {

  val size: Int
    get() = values.size

  fun isNotEmpty(): Boolean = values.isNotEmpty()

  companion object {
    // Keeps the passed array itself rather than a copy.
    @JvmStatic
    fun of(values: IntArray): POBAdAttributes = POBAdAttributes(values)
  }
}

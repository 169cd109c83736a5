/*
 * Holds one address part: two nullable names and nullable type tags.
 */
package com.valrilor.autolist.utils.location

data class AddressComponent(val long_name: String?,
                            val short_name: String?,
                            val types: List<String>?) {
}

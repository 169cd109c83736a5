/*
 * Holds a named, indexed category with string-keyed options and compares by value over all three
 * fields. toMap turns it into nested maps in which each option becomes a map holding only its
 * vehicle count.
 */
package com.valrilor.autolist.core.analytics

class UicCategory(
    private val name: String,
    private val index: Int,
    private val options: Map<String, UicOption>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UicCategory) return false

        if (name != other.name) return false
        if (index != other.index) return false
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + index
        result = 31 * result + options.hashCode()
        return result
    }

    fun toMap() = mapOf(
        "name" to name,
        "index" to index,
        "options" to options.mapValues {
            // Each option key keeps its key, and its vehicle count may be null.
            mapOf("vehicles" to it.value.vehicleCount)
        },
    )

    override fun toString(): String {
        return "UicCategory(name=$name, index=$index, options=$options)"
    }
}

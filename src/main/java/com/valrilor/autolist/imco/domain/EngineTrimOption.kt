/*
 * Describes one engine choice, read through kotlinx.serialization. Two options are equal when all
 * four properties match, and equal options hash the same.
 */
package com.valrilor.autolist.imco.domain

import kotlinx.serialization.Serializable

@Serializable
class EngineTrimOption(
    val id: String,
    val name: String,
    val cylinderCount: Int,
    val displacementInLiters: String,
) {
    /**
     * For example, changing only cylinderCount from 4 to 6 changes the result by 2, because it is
     * added last before displacementInLiters is mixed in.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + cylinderCount
        result = 31 * result + displacementInLiters.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EngineTrimOption) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (cylinderCount != other.cylinderCount) return false
        if (displacementInLiters != other.displacementInLiters) return false
        return true
    }
    override fun toString(): String {
        return "EngineTrimOption(id=$id, name=$name, cylinderCount=$cylinderCount, displacementInLiters=$displacementInLiters)"
    }
}

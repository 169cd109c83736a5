/*
 * Describes the operating system and renders it by passing "os", the family text and the version
 * to StringFormatter.format, with OsFamily.Other written as lowercase "other".
 */
package unnamed

import aws.smithy.kotlin.runtime.util.OsFamily

/**
 * Container for details about the Operating System.
 */
public data class OsInfo(
    val osFamily: OsFamily,

    val version: String?,
) {
    override fun toString(): String {
        val osFamilyString = when (osFamily) {
            OsFamily.Other -> "other"
            else -> osFamily.toString()
        }
        return StringFormatter.format("os", osFamilyString, version)
    }
}

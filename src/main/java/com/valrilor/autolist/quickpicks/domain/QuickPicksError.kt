/*
 * An error type whose instances all compare equal and share one hash code.
 */
package com.valrilor.autolist.quickpicks.domain

class QuickPicksError : Throwable() {
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = javaClass.hashCode()
}

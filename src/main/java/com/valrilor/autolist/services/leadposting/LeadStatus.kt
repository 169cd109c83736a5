/*
 * Gives each lead outcome an integer code; statusForCode maps it back, or returns null.
 */
package com.valrilor.autolist.services.leadposting

enum class LeadStatus(val code: Int) {
    SUCCESS(0),
    FAILED(1),
    INTERRUPTED(2),
    RETRYING(3),
    INVALID_LEAD(4);

    companion object {
        fun statusForCode(code: Int): LeadStatus? = entries.firstOrNull { it.code == code }
    }
}

/*
 * Names the status codes a financing response may carry and answers whether a code counts as
 * qualified.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

object FinancingTermsStatusCodes {
    const val STATUS_CODE_OK = "ok"
    const val STATUS_CODE_QUALIFIED = "qualified"
    const val STATUS_CODE_DOWN_CHANGED = "down_changed"
    const val STATUS_CODE_TERM_CHANGED = "term_changed"
    const val STATUS_CODE_DOWN_TERM_CHANGED = "down_term_changed"

    /**
     * A constant added above stays unqualified until it is also listed here.
     */
    private val QUALIFIED_STATUS_CODES = arrayOf(
        STATUS_CODE_OK,
        STATUS_CODE_QUALIFIED,
        STATUS_CODE_DOWN_CHANGED,
        STATUS_CODE_TERM_CHANGED,
        STATUS_CODE_DOWN_TERM_CHANGED
    )

    fun isQualifiedStatusCode(statusCode: String?): Boolean {
        // Case-sensitive exact match, so null or "OK" gives false.
        return QUALIFIED_STATUS_CODES.any { it == statusCode }
    }
}

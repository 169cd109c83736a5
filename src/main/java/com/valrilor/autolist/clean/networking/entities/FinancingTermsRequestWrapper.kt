/*
 * Wraps one FinancingTermsRequest under financingTerm as the outer request object.
 */
package com.valrilor.autolist.clean.networking.entities

data class FinancingTermsRequestWrapper(
    val financingTerm: FinancingTermsRequest
)

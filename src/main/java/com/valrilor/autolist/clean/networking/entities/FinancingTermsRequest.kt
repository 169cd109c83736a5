/*
 * Request for financing terms on a VIN. Trade-in value defaults to 0 and term to 60.
 */
package com.valrilor.autolist.clean.networking.entities

data class FinancingTermsRequest(
    val financeUserGuid: String,
    val vin: String,
    val downPayment: Int,
    val tradeInValue: Int = 0,
    val term: Int = 60
)

/*
 * Holds the evaluation reply fields hasOffer, finalOffer and offerUrl, and toEntity copies them in
 * that order into a domain EvaluationReport.
 */
package com.valrilor.autolist.imco.api

import com.valrilor.autolist.annotations.GsonFieldNamingPolicy
import com.valrilor.autolist.imco.domain.EvaluationReport
import com.google.gson.FieldNamingPolicy

@GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
class EvaluationResponse(
    val hasOffer: Boolean,
    val finalOffer: Int?,
    val offerUrl: String?
) {
    fun toEntity(): EvaluationReport = EvaluationReport(
        hasOffer, finalOffer, offerUrl
    )
}

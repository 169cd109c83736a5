/*
 * Outcome of an evaluation: whether an offer exists, its amount and its link.
 */
package com.valrilor.autolist.imco.domain

class EvaluationReport(
    val hasOffer: Boolean,
    val finalOffer: Int?,
    val offerUrl: String?,
)

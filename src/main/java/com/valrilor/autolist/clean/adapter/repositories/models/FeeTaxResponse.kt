package com.valrilor.autolist.clean.adapter.repositories.models

data class FeeTaxResponse(
    val noFees: Boolean? = null,
    val dealerFees: List<DealerFeeResponse>? = null,
    val totalPrice: Float? = null,
) {
    fun toEntity(): FeeTax {
        return FeeTax(
            noFees = noFees,
            dealerFees = dealerFees?.map { it.toEntity() },
            totalPrice = totalPrice?.toInt(),
        )
    }
}

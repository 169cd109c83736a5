/*
 * Defines the financing data contract that both the real and the debug repository implement.
 * Suspend calls for terms and soft pulls return a ResultType, voucher lookup returns null when
 * none is found, and the down payment and a still-valid soft pull are exposed as properties.
 */
package com.valrilor.autolist.clean.adapter.repositories.financing

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.clean.domain.entities.financing.SoftPull
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequestWrapper
import com.valrilor.autolist.clean.networking.entities.SoftPullRequestWrapper
import com.valrilor.autolist.clean.persistence.FinancingVoucher

interface FinancingRepository {
    suspend fun getFinancingTerms(request: FinancingTermsRequestWrapper): ResultType<FinancingTerms>
    suspend fun getNonExpiredVoucher(vehicleId: String): FinancingVoucher?
    suspend fun makeSoftPull(normalizedSoftPullRequest: SoftPullRequestWrapper): ResultType<SoftPull>
    val nonExpiredSoftPull: SoftPull?
    val downPayment: Int
}

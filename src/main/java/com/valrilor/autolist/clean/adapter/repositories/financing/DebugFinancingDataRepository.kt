/*
 * Wraps a real FinancingDataRepository so financing terms can be forced to succeed or fail, while
 * every other member delegates unchanged. Both lateinit dependencies must be assigned before any
 * member is used. stubAPIError and stubSuccess each clear the other's state, so the last call
 * wins.
 */
package com.valrilor.autolist.clean.adapter.repositories.financing

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.clean.domain.entities.financing.SoftPull
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequestWrapper
import com.valrilor.autolist.clean.networking.entities.SoftPullRequestWrapper
import com.valrilor.autolist.clean.persistence.FinancingVoucher
import com.valrilor.autolist.clean.persistence.FinancingVoucherDao
import kotlinx.coroutines.delay
import s.a.a

class DebugFinancingDataRepository : FinancingRepository {
    lateinit var realRepository: FinancingDataRepository
    lateinit var financingVoucherDao: FinancingVoucherDao

    private var errorCode: Int? = null
    private var errorMessage: String? = null
    private var stubbedTerms: FinancingTerms? = null

    fun stubAPIError(code: Int, message: String) {
        errorCode = code
        errorMessage = message
        stubbedTerms = null
    }

    fun stubSuccess(stubbedTerms: FinancingTerms) {
        this.stubbedTerms = stubbedTerms
        errorCode = null
        errorMessage = null
    }

    override val downPayment: Int
        get() = realRepository.downPayment

    override suspend fun getFinancingTerms(request: FinancingTermsRequestWrapper): ResultType<FinancingTerms> {
        // Copy of the stubbed terms, if any are set
        val realResult = stubbedTerms?.copy()
        // Every terms request waits two seconds, even when no stub is set and the call falls
        // through to the real repository.
        delay(2000)
        if (realResult != null) {
            a.a("Returning stubbed financing terms success response")
            // A stubbed success is saved as a voucher for the request's VIN, as the real
            // repository does, so voucher lookups see it too.
            financingVoucherDao.saveVoucher(FinancingVoucher(request.financingTerm.vin, realResult))
            return ResultType.Success(realResult)
        } else if (errorCode != null) {
            a.a("Returning stubbed financing terms error response")
            return ResultType.ResponseError(errorCode, errorMessage)
        }
        return realRepository.getFinancingTerms(request) // Pass through to real implementation
    }

    override suspend fun getNonExpiredVoucher(vehicleId: String): FinancingVoucher? {
        return realRepository.getNonExpiredVoucher(vehicleId)
    }

    override val nonExpiredSoftPull: SoftPull?
        get() = realRepository.nonExpiredSoftPull

    override suspend fun makeSoftPull(normalizedSoftPullRequest: SoftPullRequestWrapper): ResultType<SoftPull> {
        return realRepository.makeSoftPull(normalizedSoftPullRequest)
    }
}

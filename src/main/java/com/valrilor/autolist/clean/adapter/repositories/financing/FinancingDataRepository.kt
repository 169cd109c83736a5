/*
 * Fetches financing terms and soft pulls through OAuth2FinancingApi, running each call through
 * safeApiCall on the injected dispatcher, and caches the results. Terms are saved as vouchers
 * keyed by VIN, and the latest soft pull with status ok is kept in LocalStorage. The down payment
 * and cached soft pull are read straight from storage.
 */
package com.valrilor.autolist.clean.adapter.repositories.financing

import com.valrilor.autolist.api.OAuth2FinancingApi
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.clean.domain.entities.financing.SoftPull
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequestWrapper
import com.valrilor.autolist.clean.networking.entities.SoftPullRequestWrapper
import com.valrilor.autolist.clean.persistence.FinancingVoucher
import com.valrilor.autolist.clean.persistence.FinancingVoucherDao
import com.valrilor.autolist.utils.LocalStorage
import kotlinx.coroutines.CoroutineDispatcher
class FinancingDataRepository(
    private val financingApi: OAuth2FinancingApi,
    private val storage: LocalStorage,
    private val financingVoucherDao: FinancingVoucherDao,
    private val dispatcher: CoroutineDispatcher
) : FinancingRepository {

    override val downPayment: Int
        get() = storage.getFinancingDownPayment()

    /**
     * A stored but expired soft pull reads as null, so callers only ever see a usable one.
     */
    override val nonExpiredSoftPull: SoftPull? get() = storage.softPullResponse?.toEntity()?.let { if (it.isExpired) null else it }

    override suspend fun makeSoftPull(normalizedSoftPullRequest: SoftPullRequestWrapper): ResultType<SoftPull> {
        // Reuse a stored soft pull while it has not expired
        val softPull = storage.softPullResponse?.toEntity()
        if (softPull != null && !softPull.isExpired) {
            return ResultType.Success(softPull)
        }
        return safeApiCall(dispatcher) {
            financingApi.makeSoftPull(normalizedSoftPullRequest)
                .also {
                    // Only a response whose statusCode is ok replaces the stored soft pull. Other
                    // responses are still converted and returned but are not cached.
                    if (it.statusCode == "ok") storage.softPullResponse = it
                }.toEntity()
        }
    }

    /**
     * Uses the current wall-clock time as the cut-off passed to the DAO.
     */
    override suspend fun getNonExpiredVoucher(vehicleId: String) =
        financingVoucherDao.getNonExpiredVoucher(vehicleId, System.currentTimeMillis())

    override suspend fun getFinancingTerms(request: FinancingTermsRequestWrapper): ResultType<FinancingTerms> {
        return safeApiCall(dispatcher) {
            financingApi.getFinancingTerms(request)
                .toEntity()
                .also {
                    // The voucher is saved only after the response has been fetched and converted,
                    // keyed by the VIN from the request.
                    financingVoucherDao.saveVoucher(FinancingVoucher(request.financingTerm.vin, it))
                }
        }
    }
}

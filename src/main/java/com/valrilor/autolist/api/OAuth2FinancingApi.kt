package com.valrilor.autolist.api

import com.valrilor.autolist.clean.adapter.repositories.models.FinancingTermsResponse
import com.valrilor.autolist.clean.adapter.repositories.models.SoftPullResponse
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequestWrapper
import com.valrilor.autolist.clean.networking.entities.SoftPullRequestWrapper
import q.c0.a
import q.c0.k_2
import q.c0.o_2

interface OAuth2FinancingApi {
    /**
     * Both endpoints send the same Autolist-Retry and 20000 timeout headers. Keep them in step
     * when changing either one.
     */
    @k_2("Autolist-Retry: true", "timeout: 20000")
    @o_2("api/financing_terms")
    suspend fun getFinancingTerms(
        @a financingTermsRequest: FinancingTermsRequestWrapper
    ): FinancingTermsResponse

    @k_2("Autolist-Retry: true", "timeout: 20000")
    @o_2("/api/softpulls")
    suspend fun makeSoftPull(@a request: SoftPullRequestWrapper): SoftPullResponse
}

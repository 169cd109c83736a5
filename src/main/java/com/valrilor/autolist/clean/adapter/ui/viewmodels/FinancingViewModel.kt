/*
 * Publishes one VdpFinancingViewState through LiveData, derived from the vehicle property and
 * FinancingRepository. Callers set vehicle first; without it, refresh yields Hidden and
 * pre-qualification yields RecoverableFailure. refreshFinancingViewState chooses a state from what
 * the repository already holds: a voucher, a soft pull, or neither. preQualifyForVin requests
 * financing terms for the vehicle's VIN and publishes them as PreQualified. Both methods run in
 * viewModelScope, so their work is cancelled when the model is cleared.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valrilor.autolist.clean.adapter.repositories.financing.FinancingRepository
import com.valrilor.autolist.clean.adapter.ui.vdp.VdpFinancingViewState
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.financing.FetchFinancingTermsUseCase
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequest
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequestWrapper
import com.valrilor.autolist.clean.persistence.FinancingVoucher

import kotlinx.coroutines.launch

/**
 * Maintains the VDP's financing view state.
 */
class FinancingViewModel(
    private val financingRepository: FinancingRepository,
    private val fetchFinancingTermsUseCase: FetchFinancingTermsUseCase
) : ViewModel() {

    /**
     * Only this class writes the state; observers see it through the read-only financingViewState.
     */
    private val mutableFinancingViewState = MutableLiveData<VdpFinancingViewState>()
    val financingViewState: LiveData<VdpFinancingViewState>
        get() = mutableFinancingViewState

    /**
     * Both public methods read this; null hides the panel on refresh and fails pre-qualification.
     */
    var vehicle: Vehicle? = null

    fun preQualifyForVin() {
        viewModelScope.launch {
            try {
                // checkNotNull throws IllegalStateException, caught below, when no unexpired soft
                // pull exists or its guid is null.
                val financeUserGuid = checkNotNull(financingRepository.getNonExpiredSoftPull()?.financeUserGuid) {
                    "financeUserGuid cannot be null"
                }
                val vin = checkNotNull(vehicle?.vin) { "vin cannot be null" }

                val request = FinancingTermsRequestWrapper(
                    financingTermsRequest = FinancingTermsRequest(
                        financeUserGuid = financeUserGuid,
                        vin = vin,
                        downPayment = financingRepository.getDownPayment()
                    )
                )

                // Pairs the fetched terms with the VIN they were requested for.
                val financingTermsVoucher = FinancingVoucher(
                    vin = vin,
                    financingTerms = fetchFinancingTermsUseCase.execute(request = request)
                )

                mutableFinancingViewState.value = VdpFinancingViewState.PreQualified(financingTermsVoucher)
            } catch (e: ApiException) {
                // API errors and the null checks above both end here; any other exception escapes
                // the coroutine.
                mutableFinancingViewState.value = VdpFinancingViewState.RecoverableFailure
            } catch (e: IllegalStateException) {
                mutableFinancingViewState.value = VdpFinancingViewState.RecoverableFailure
            }
        }
    }

    /**
     * Recomputes the state from vehicle and the repository's unexpired voucher for its VIN.
     */
    fun refreshFinancingViewState() {
        viewModelScope.launch {
            // A local copy of the mutable property lets the null check smart-cast for the call
            // below.
            val loadedVehicle = vehicle
            if (loadedVehicle == null) {
                mutableFinancingViewState.value = VdpFinancingViewState.Hidden
            } else {
                updateFinancingState(
                    loadedVehicle,
                    financingRepository.getNonExpiredVoucher(loadedVehicle.vin)
                )
            }
        }
    }

    /**
     * Ineligible vehicles are always Hidden, whatever voucher exists.
     */
    private fun updateFinancingState(
        vehicle: Vehicle,
        voucher: FinancingVoucher?
    ) {
        // For eligible vehicles a voucher outranks a soft pull, which outranks Promo; for example,
        // eligible with no voucher but a soft pull gives Unlock.
        if (vehicle.eligibleForFinancing) {
            if (voucher != null) {
                mutableFinancingViewState.value = VdpFinancingViewState.PreQualified(voucher)
            } else if (financingRepository.getNonExpiredSoftPull() != null) {
                mutableFinancingViewState.value = VdpFinancingViewState.Unlock
            } else {
                mutableFinancingViewState.value = VdpFinancingViewState.Promo
            }
        } else {
            mutableFinancingViewState.value = VdpFinancingViewState.Hidden
        }
    }
}

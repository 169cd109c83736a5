/*
 * Lists the financing states a view can show; only PreQualified carries data, the FinancingVoucher
 * that FinancingViewModel publishes.
 */
package com.valrilor.autolist.clean.adapter.ui.vdp

import com.valrilor.autolist.clean.persistence.FinancingVoucher

sealed class VdpFinancingViewState {
    object Hidden : VdpFinancingViewState()
    object Promo : VdpFinancingViewState()
    object Unlock : VdpFinancingViewState()
    data class PreQualified(val voucher: FinancingVoucher) : VdpFinancingViewState()

    object RecoverableFailure : VdpFinancingViewState()
}

/*
 * Passes each VehicleFetchState it is called with to handleVehicleFetchState on the
 * PriceAnalysisFragment it was built with.
 */
package com.valrilor.autolist.vdp.refresh

internal class PriceAnalysisFetchStateHandler(private val receiver: PriceAnalysisFragment) : Function1<VdpRefreshViewModel.VehicleFetchState, Unit> {
    override operator fun invoke(state: VdpRefreshViewModel.VehicleFetchState) =
        receiver.handleVehicleFetchState(state)
}

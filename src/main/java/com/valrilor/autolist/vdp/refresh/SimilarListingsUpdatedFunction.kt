/*
 * Acts as a bound one-argument reference to SimilarListingsFragment.onSimilarListingsUpdated.
 * Invoking it with a fetch state calls that method on the stored receiver.
 */
package com.valrilor.autolist.vdp.refresh

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SimilarListingsUpdatedFunction(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        SimilarListingsFragment::class.java,
        "onSimilarListingsUpdated",
        "onSimilarListingsUpdated(Lcom/valrilor/autolist/vdp/refresh/VdpRefreshViewModel\$SimilarListingsFetchState;)V",
        0
    ),
    Function1<VdpRefreshViewModel.SimilarListingsFetchState, Unit> {
    /**
     * Throws ClassCastException if the receiver is not a SimilarListingsFragment.
     */
    override fun invoke(p: VdpRefreshViewModel.SimilarListingsFetchState) {
        (this.receiver as SimilarListingsFragment).onSimilarListingsUpdated(p)
    }
}

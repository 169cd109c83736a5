/*
 * Chooses ViewModel creation extras: the optional producer's non-null result if there is one,
 * otherwise the default extras of the fragment's activity.
 */
package com.valrilor.autolist.vdp.refresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SellerInfoCreationExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Function0<CreationExtras> {
        override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

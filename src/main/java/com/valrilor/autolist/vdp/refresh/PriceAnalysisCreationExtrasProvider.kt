package com.valrilor.autolist.vdp.refresh

import androidx.fragment.app.Fragment

class PriceAnalysisCreationExtrasProvider(private val extrasProducer: Function0<h3.c_2?>?, private val fragment: Fragment) : Function0<h3.c_2> {
        /**
         * The producer's extras win. A missing producer or a null result falls back to the
         * activity defaults.
         */
        override operator fun invoke(): h3.c_2 = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

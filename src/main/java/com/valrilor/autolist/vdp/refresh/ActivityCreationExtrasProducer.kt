package com.valrilor.autolist.vdp.refresh

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProducer(
    val extrasProducer: Function0<h3.c_2?>?,
    val fragment: Fragment
) : Lambda<h3.c_2>(0), Function0<h3.c_2> {
    override fun invoke(): h3.c_2 {
        // Caller-supplied extras win. The activity's defaults are used when the producer is null
        // or returns null.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

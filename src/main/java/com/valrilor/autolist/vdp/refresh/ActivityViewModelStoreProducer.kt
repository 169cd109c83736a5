package com.valrilor.autolist.vdp.refresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.k1_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(
    val fragment: Fragment
) : Lambda<k1_2>(0), Function0<k1_2> {
    override fun invoke(): k1_2 {
        // Shares ViewModels with the host activity. requireActivity throws IllegalStateException
        // while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}

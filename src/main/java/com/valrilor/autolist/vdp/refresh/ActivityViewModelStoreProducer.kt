/*
 * Supplies the hosting activity's ViewModelStore, so view models resolved through it are scoped to
 * the activity and not to the fragment.
 */
package com.valrilor.autolist.vdp.refresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(
    val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

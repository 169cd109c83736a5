/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are scoped to the
 * activity.
 */
package com.valrilor.autolist.vdp.refresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
class PriceAnalysisViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Provides the ViewModelStore of the fragment's activity, giving the ViewModels obtained through
 * it activity scope.
 */
package com.valrilor.autolist.vdp.refresh

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
class SellerInfoViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

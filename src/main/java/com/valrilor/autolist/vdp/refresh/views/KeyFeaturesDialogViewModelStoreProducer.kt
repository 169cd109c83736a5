/*
 * Returned as a plain function; requireActivity throws if the fragment is not yet attached to an
 * activity.
 */
package com.valrilor.autolist.vdp.refresh.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore
internal class KeyFeaturesDialogViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

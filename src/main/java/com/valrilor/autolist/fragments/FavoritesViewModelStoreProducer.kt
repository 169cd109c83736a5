/*
 * Supplies the host activity's ViewModelStore, so view models are shared at activity scope;
 * requireActivity throws when detached.
 */
package com.valrilor.autolist.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FavoritesViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

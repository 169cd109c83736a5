/*
 * Returns the hosting activity's ViewModelStore on each call, so view models are scoped to the
 * activity rather than the fragment.
 */
package com.valrilor.autolist.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

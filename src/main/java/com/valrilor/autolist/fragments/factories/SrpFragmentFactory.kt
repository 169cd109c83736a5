/*
 * Supplies fragments that need constructor arguments. The nationwide search prompt receives the
 * shared analytics and local storage, and the results page fragment is created with no arguments.
 * Every other class name falls back to the default FragmentFactory instantiation.
 */
package com.valrilor.autolist.fragments.factories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.fragments.NationwideSearchPromptFragment
import com.valrilor.autolist.fragments.SrpFragment
import com.valrilor.autolist.utils.LocalStorage

class SrpFragmentFactory(
    private val analytics: Analytics,
    private val storage: LocalStorage,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            NationwideSearchPromptFragment::class.java.name -> {
                NationwideSearchPromptFragment(analytics, storage)
            }
            SrpFragment::class.java.name -> {
                SrpFragment()
            }
            else -> {
                super.instantiate(classLoader, className)
            }
        }
    }
}

/*
 * Supplies a fragment factory that builds VdpFragment through its no-argument constructor.
 */
package com.valrilor.autolist.fragments.factories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.valrilor.autolist.vdp.VdpFragment

class VDPFragmentFactory : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Any other class name falls through to the default FragmentFactory creation.
        return when (loadFragmentClass(classLoader, className)) {
            VdpFragment::class.java -> {
                VdpFragment()
            }
            else -> {
                super.instantiate(classLoader, className)
            }
        }
    }
}

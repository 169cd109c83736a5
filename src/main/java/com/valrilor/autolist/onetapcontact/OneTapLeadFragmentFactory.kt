/*
 * Creates a OneTapLeadFragment whose arguments already hold the vehicle and source page that its
 * onCreate reads.
 */
package com.valrilor.autolist.onetapcontact

import com.valrilor.autolist.clean.domain.entities.Vehicle

class OneTapLeadFragmentFactory {
    fun instantiate(vehicle: Vehicle, sourcePage: String): OneTapLeadFragment {
        val postLeadFragment: OneTapLeadFragment = OneTapLeadFragment()
        postLeadFragment.setArguments(OneTapLeadFragment.Companion.buildArgsBundle(vehicle, sourcePage))
        return postLeadFragment
    }
}

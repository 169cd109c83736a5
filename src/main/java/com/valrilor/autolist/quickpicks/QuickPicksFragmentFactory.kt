/*
 * Creates QuickPicksFragment instances. instantiate wraps an existing lead. instantiateWithVehicle
 * first builds a lead from the vehicle, plus the contact data that GetLeadContactDataUseCase
 * returns.
 */
package com.valrilor.autolist.quickpicks

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase

/**
 * Builds the quick picks dialog for a lead that was sent, or for a vehicle, with the user's saved
 * contact data; without saved contact data there is no lead and so no dialog (null).
 */
class QuickPicksFragmentFactory(
    private val getLeadContactDataUseCase: GetLeadContactDataUseCase,
) {
    fun instantiate(lead: Lead, isDismissal: Boolean = false): QuickPicksFragment =
        QuickPicksFragment.newInstance(lead, isDismissal)

    fun instantiateWithVehicle(vehicle: Vehicle, leadSourcePage: String, isDismissal: Boolean = false): QuickPicksFragment? {
        val contactData = getLeadContactDataUseCase.execute() ?: return null
        // isRegional becomes false when the vehicle leaves it unset, and badges are always null
        // for leads built here.
        val lead = Lead(
            vin = vehicle.vin,
            contactData = contactData,
            sourcePage = leadSourcePage,
            price = vehicle.price,
            isRegional = vehicle.isRegional ?: false,
            trackingParams = vehicle.trackingParams,
            partnerType = vehicle.partnerType,
            providerId = vehicle.providerId,
            providerGroupId = vehicle.providerGroupId,
            badges = null,
            make = vehicle.make,
            model = vehicle.model,
            year = vehicle.year,
            trim = vehicle.trim,
            primaryPhotoUrl = vehicle.primaryPhotoUrl,
        )
        // Going through instantiate keeps a single path that fills the fragment's arguments.
        return instantiate(lead, isDismissal)
    }
}

/*
 * Holds the vehicle and source page for a one-tap lead, builds a Lead from them and the stored
 * contact data, posts it in the background and publishes which post-lead experience follows.
 * setLeadData must run before postLead; without a vehicle or contact data, postLead does nothing.
 * The review form is wanted only until a post marks the contact data as reviewed in local storage.
 */
package com.valrilor.autolist.onetapcontact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.services.leadposting.LeadPosterFactory
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.badges.BadgeManager
import com.valrilor.autolist.vehiclevaluation.VehicleValuationStatusManager

class OneTapLeadViewModel(
    getLeadContactDataUseCase: GetLeadContactDataUseCase,
    localStorage: LocalStorage,
    leadPosterFactory: LeadPosterFactory,
    badgeManager: BadgeManager,
    vehicleValuationStatusManager: VehicleValuationStatusManager
) : ViewModel() {
    private val getLeadContactDataUseCase: GetLeadContactDataUseCase
    private val localStorage: LocalStorage

    private val leadPosterFactory: LeadPosterFactory
    private val badgeManager: BadgeManager
    private val vehicleValuationStatusManager: VehicleValuationStatusManager

    var vehicle: Vehicle? = null

    /**
     * Only setLeadData sets this, always with the "android" prefix.
     */
    var sourcePage: String? = null
        private set

    /**
     * Set once per post or external submission; the fragment treats any non-null value as a
     * submitted lead.
     */
    private val mutablePostLeadExperience: MutableLiveData<PostOneTapExperience> =
        MutableLiveData<PostOneTapExperience>()
    val postLeadExperience: LiveData<PostOneTapExperience>
        get() = mutablePostLeadExperience

    init {
        this.getLeadContactDataUseCase = getLeadContactDataUseCase
        this.localStorage = localStorage
        this.leadPosterFactory = leadPosterFactory
        this.badgeManager = badgeManager
        this.vehicleValuationStatusManager = vehicleValuationStatusManager
    }

    /**
     * The lead is tagged with the fixed value "one_tap_contact", and a null isRegional counts as
     * false.
     */
    private fun buildLead(leadContactData: LeadContactData, leadVehicle: Vehicle): Lead {
        return Lead(
            leadVehicle.vin,
            leadContactData,
            sourcePage,
            "one_tap_contact",
            vehicle?.price,
            leadVehicle.isRegional ?: false,
            leadVehicle.trackingParams,
            leadVehicle.partnerType,
            leadVehicle.providerId,
            leadVehicle.providerGroupId,
            badgeManager.eventData(leadVehicle),
            localStorage.formattedGuidTimestamp,
            leadVehicle.make,
            leadVehicle.model,
            leadVehicle.year,
            leadVehicle.trim,
            leadVehicle.primaryPhotoUrl
        )
    }

    private fun setPostLeadExperienceLiveData(lead: Lead) {
        // shouldShowVoFlow picks PostLeadWithQuickPicks; otherwise QuickPicks.
        mutablePostLeadExperience.setValue(if (vehicleValuationStatusManager.shouldShowVoFlow) PostOneTapExperience.PostLeadWithQuickPicks(lead) else PostOneTapExperience.QuickPicks(lead))
    }

    /**
     * The use case runs again on every read, so the form and the post each fetch the data
     * separately.
     */
    val leadContactData: LeadContactData?
        get() = getLeadContactDataUseCase.execute()

    fun onLeadSubmittedExternally(lead: Lead?) {
        // A null lead yields None, which closes the sheet without follow-up screens.
        mutablePostLeadExperience.setValue(
            if (lead == null) PostOneTapExperience.None else (if (vehicleValuationStatusManager.shouldShowVoFlow) PostOneTapExperience.PostLeadWithQuickPicks(
                lead
            ) else PostOneTapExperience.QuickPicks(lead))
        )
    }

    fun postLead() {
        // Copying the mutable properties into locals keeps the null checks valid for the rest of
        // the method.
        val localVehicle: Vehicle? = vehicle
        val localLeadContactData: LeadContactData? = leadContactData
        if (localVehicle != null && localLeadContactData != null) {
            // Marking the data as reviewed makes later sheets skip the form; the experience is
            // published at once, without waiting for the background post.
            localStorage.markContactDataReviewed(true)
            val lead: Lead = buildLead(localLeadContactData, localVehicle)
            leadPosterFactory.makeLeadPoster(lead).postInBackgroundThread()
            setPostLeadExperienceLiveData(lead)
        }
    }

    fun setLeadData(vehicle: Vehicle, sourcePage: String?) {
        // For example "search" becomes "android_search" and null becomes "android".
        this.sourcePage = if (sourcePage != null) "android_" + sourcePage else "android"
        this.vehicle = vehicle
    }

    fun shouldShowEditDialog(): Boolean {
        return !localStorage.isContactDataReviewed
    }
}

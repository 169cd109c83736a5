/*
 * Keeps the vehicle image gallery's contact state and turns button clicks into LiveData events for
 * a screen to observe. Assigning `vehicle` copies its photo, ad, phone, dealer and click-off URL
 * fields into plain properties. Click handlers either publish a CtaAction on `clickResponse` or
 * raise a one-shot Boolean flag that a temporary observer sets back to false.
 * `updateCurrentIndices` converts a pager position between a list that has ad slots and one that
 * does not.
 */
package com.valrilor.autolist.vdp.imagegallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.onetapcontact.GetLeadContactDataUseCase

class VehicleImageViewModel(
    private val vehicleDisplayUtils: VehicleDisplayUtils,
    private val getLeadContactDataUseCase: GetLeadContactDataUseCase,
) : ViewModel() {
    private val mutableClickResponse = MutableLiveData<CtaAction>()
    val clickResponse: LiveData<CtaAction> = mutableClickResponse

    private val mutableLaunch1TapExperience = MutableLiveData<Boolean>()
    val launch1TapExperience: LiveData<Boolean> = mutableLaunch1TapExperience

    private val mutableLaunchEditContactInfo = MutableLiveData<Boolean>()
    val launchEditContactInfo: LiveData<Boolean> = mutableLaunchEditContactInfo

    var photoUrls = listOf<String>()
    /**
     * Pager position counted with ad slots. Only `updateCurrentIndices` sets it.
     */
    var currentIndexIncludingAds = 0
        private set
    var currentIndexOmittingAds = 0
        private set

    var vehicle: Vehicle? = null
        set(newVehicle) {
            field = newVehicle
            if (newVehicle != null) {
                photoUrls = newVehicle.photoUrls
                adInfo = newVehicle.adInfo
                phone = newVehicle.phone
                isDealerDirect = newVehicle.isDealerDirect
                dealerUrl = vehicleDisplayUtils.getClickOffListingUrl(newVehicle.vin, "android_vdp_click_off")
            }
        }
    var adInfo: AdInfo? = null
    var phone: String? = null
    var isDealerDirect = false
    var dealerUrl: String? = null
    var ctaAction: CtaAction = CtaAction.NONE

    /**
     * True when the use case returns any non-null contact data. `onSubmitLeadClick` uses this to
     * choose the one-tap path.
     */
    fun showOneTap(): Boolean = getLeadContactDataUseCase.execute() != null

    private fun addResetObserver(
        liveDataToObserve: MutableLiveData<Boolean>,
        resetValue: Boolean,
    ) {
        // When the value moves away from `resetValue`, the observer writes `resetValue` back and
        // detaches itself, so each raised flag is cleared once. A value equal to `resetValue`
        // leaves the observer attached.
        liveDataToObserve.observeForever(object : Observer<Boolean> {
            override fun onChanged(liveDataValue: Boolean) {
                if (liveDataValue != resetValue) {
                    liveDataToObserve.value = resetValue
                    liveDataToObserve.removeObserver(this)
                }
            }
        })
    }

    private fun getNumAdsPreceeding(
        index: Int,
        pageIncludesAds: Boolean,
    ): Int {
        val adsCadence = if (pageIncludesAds) 6 else 5
        // Integer division: every full block of `adsCadence` positions counts as one ad.
        return index / adsCadence
    }

    /**
     * With ads, index 13 gives 13/6 = 2 ads, so the index without ads is 11. Without ads, index 12
     * gives 12/5 = 2, so the index with ads is 14.
     */
    fun updateCurrentIndices(
        index: Int,
        pageIncludesAds: Boolean,
    ) {
        if (pageIncludesAds) {
            currentIndexIncludingAds = index
            currentIndexOmittingAds = index - getNumAdsPreceeding(index, pageIncludesAds)
        } else {
            currentIndexIncludingAds = index + getNumAdsPreceeding(index, pageIncludesAds)
            currentIndexOmittingAds = index
        }
    }

    /* click handlers */
    fun onCallButtonClick() {
        mutableClickResponse.value = CtaAction.CALL
    }

    fun onClickOffClick() {
        mutableClickResponse.value = CtaAction.CLICK_OFF
    }

    fun onEditInfoClick() {
        // The reset observer is added before the flag is raised so that it sees the true value and
        // clears it.
        addResetObserver(mutableLaunchEditContactInfo, false)
        mutableLaunchEditContactInfo.value = true
    }

    fun onSubmitLeadClick(hideOneTap: Boolean) {
        // A lead is submitted directly when one-tap contact data is missing or the caller asks to
        // skip one-tap. Otherwise the one-tap flow is launched.
        if (!showOneTap() || hideOneTap) {
            mutableClickResponse.value = CtaAction.LEAD_SUBMIT
        } else {
            addResetObserver(mutableLaunch1TapExperience, false)
            mutableLaunch1TapExperience.value = true
        }
    }

    fun onOneTapFinished(leadPosted: Boolean) {
        // If no lead was posted, nothing is published and `ctaAction` keeps its previous value.
        if (leadPosted) {
            ctaAction = CtaAction.SUBMITTED
            mutableClickResponse.value = ctaAction
        }
    }
}

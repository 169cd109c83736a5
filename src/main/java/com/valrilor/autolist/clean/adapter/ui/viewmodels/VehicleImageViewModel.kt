/*
 * Backs a vehicle image screen. Assigning vehicle copies its photos, contact details and a
 * click-off URL into plain properties, and the button handlers publish their outcome through
 * LiveData. Call, lead and click-off clicks emit a CtaAction on clickResponse, while lead
 * submission switches to a one-tap flow when stored lead contact data exists. The one-tap and
 * edit-info launch signals are one-shot: each is set to true and then flipped back to false by a
 * temporary observer.
 */
package com.valrilor.autolist.clean.adapter.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.clean.adapter.ui.vehicles.VehicleDisplayUtils
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.utils.LocalStorage

class VehicleImageViewModel(
    private val storage: LocalStorage,
    private val vehicleDisplayUtils: VehicleDisplayUtils
) : ViewModel() {
    var currentIndex: Int = 0
    var ctaAction: CtaAction = CtaAction.NONE
    var photoUrls: List<String> = listOf()
    var dealerUrl: String? = null
    var phone: String? = null
    var isDealerDirect = false
    /**
     * Setting a non-null vehicle refreshes the derived properties. Setting null clears only the
     * field and leaves the previous photos, phone and URL in place.
     */
    var vehicle: Vehicle? = null
        set (value){
            field = value
            if (value != null) {
                photoUrls = value.photoUrls
                adInfo = value.adInfo
                phone = value.phone
                isDealerDirect = value.isDealerDirect
                dealerUrl = vehicleDisplayUtils.getClickOffListingUrl(value.vin, "android_vdp_click_off")
            }
        }
    var adInfo: AdInfo? = null

    private val mutableClickResponse = MutableLiveData<CtaAction>()
    val clickResponse: LiveData<CtaAction>
        get() = mutableClickResponse

    // Sets the value back to initialValue once it changes, then stops observing
    private fun addResetObserver(mutableValue: MutableLiveData<Boolean>, initialValue: Boolean?) {
        // observeForever needs no lifecycle owner, so this observer lives until it removes itself
        // after the first change away from initialValue.
        mutableValue.observeForever(object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value != initialValue) {
                    mutableValue.value = initialValue
                    mutableValue.removeObserver(this)
                }
            }
        })
    }

    fun onCallButtonClick() {
        mutableClickResponse.value = CtaAction.CALL
    }

    fun onSubmitLeadClick() {
        if (showOneTap()) {
            addResetObserver(mutableLaunch1TapExperience, false)
            mutableLaunch1TapExperience.value = true
        } else {
            mutableClickResponse.value = CtaAction.LEAD_SUBMIT
        }
    }

    fun onClickOffClick() {
        mutableClickResponse.value = CtaAction.CLICK_OFF
    }

    /**
     * A false status emits nothing and leaves ctaAction unchanged.
     */
    fun onOneTapFinished(status: Boolean) {
        if (status) {
            ctaAction = CtaAction.SUBMITTED
            mutableClickResponse.value = ctaAction
        }
    }

    private val mutableLaunchEditContactInfo = MutableLiveData<Boolean>()
    val launchEditContactInfo: LiveData<Boolean>
        get() = mutableLaunchEditContactInfo

    fun onEditInfoClick() {
        addResetObserver(mutableLaunchEditContactInfo, false)
        mutableLaunchEditContactInfo.value = true
    }

    private val mutableLaunch1TapExperience = MutableLiveData<Boolean>()
    val launch1TapExperience: LiveData<Boolean>
        get() = mutableLaunch1TapExperience

    /**
     * One-tap is offered only when LocalStorage returns lead contact data.
     */
    fun showOneTap(): Boolean {
        return storage.getLeadContactData() != null
    }

}

/*
 * Extension functions that push shared state into a SurveyAdapter's slides. Each one walks every
 * slide and forwards the value only to content views of the matching type, ignoring the rest, so
 * the value reaches every slide of that type, or none if there is no such slide.
 */
@file:JvmName("WelcomeSurveyKt")

package com.valrilor.autolist.views.widgets.surveyviews

import android.location.Address

import com.valrilor.autolist.adapters.SurveyAdapter

/*
Used to handle state setting across the survey adapter's slides
 */

fun SurveyAdapter.onLocationPermissionResult(isGranted: Boolean){
    slides.forEach {
        when (it.layout) {
            is SurveyLocationContentView -> (it.layout  as SurveyLocationContentView).setLocationEntryViewState(
                    isLocationPermissionGranted = isGranted)
        }
    }
}

fun SurveyAdapter.setLocation(address: Address?){
    slides.forEach {
        when (it.layout) {
            is SurveyLocationContentView -> (it.layout  as SurveyLocationContentView).setAddress(address)
        }
    }
}

fun SurveyAdapter.setMaxPrice(max_price: Int?){
    // A null max price falls back to 25000 before it reaches any price slide.
    val newMaxPrice = max_price ?: 25000
    slides.forEach {
        when (it.layout) {
            is SurveyMaxPriceContentView -> (it.layout  as SurveyMaxPriceContentView).setPrice(newMaxPrice)
        }
    }
}

/**
 * Unlike setMaxPrice, a null year is forwarded unchanged.
 */
fun SurveyAdapter.setUserVehicleYear(year: Int?){
    slides.forEach {
        when (it.layout) {
            is SurveyMakeModelYearContentView -> (it.layout  as SurveyMakeModelYearContentView).setYear(year)
        }
    }
}

fun SurveyAdapter.setUserVehicleMakeModel(make: String, model: String){
    slides.forEach {
        when (it.layout) {
            is SurveyMakeModelYearContentView -> (it.layout  as SurveyMakeModelYearContentView).setMakeModel(make, model)
        }
    }
}
